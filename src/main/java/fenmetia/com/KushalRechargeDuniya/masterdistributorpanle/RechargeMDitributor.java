package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.distributorpanel.RechargeDistributorActivity;

/**
 * The master distributor's balance transfer.
 */
public class RechargeMDitributor extends RechargeDistributorActivity {
}
