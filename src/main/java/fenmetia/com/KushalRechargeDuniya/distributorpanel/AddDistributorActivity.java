package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.AddRetailerActivity;

/**
 * The distributor's form to add a retailer under them.
 */
public class AddDistributorActivity extends AddRetailerActivity {
}
