package fenmetia.com.KushalRechargeDuniya.distributorpanel;

/**
 * The distributor's form to add a field sales member under them.
 */
public class AddFosActivity extends AddDistributorActivity {
}
