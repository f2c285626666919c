package fenmetia.com.KushalRechargeDuniya.distributorpanel;

/**
 * The user's downline with a search field.
 */
public class SerahNewActivity extends DistributorListActivity {

    public SerahNewActivity() {
        search = true;
    }
}
