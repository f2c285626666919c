package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.AddRetailerActivity;

/**
 * The distributor's form to add a field sales member under them.
 */
public class AddFosActivity extends AddRetailerActivity {
}
