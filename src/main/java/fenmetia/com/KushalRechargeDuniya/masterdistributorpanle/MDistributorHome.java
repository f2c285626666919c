package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorMainActivity;

/**
 * The master distributor's home.
 */
public class MDistributorHome extends DistributorMainActivity {
}
