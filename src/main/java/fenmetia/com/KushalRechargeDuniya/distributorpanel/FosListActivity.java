package fenmetia.com.KushalRechargeDuniya.distributorpanel;

/**
 * The field sales members under the user.
 */
public class FosListActivity extends DistributorListActivity {
}
