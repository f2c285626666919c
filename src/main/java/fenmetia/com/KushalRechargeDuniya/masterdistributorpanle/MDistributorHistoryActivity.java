package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorHistoryActivity;

/**
 * The master distributor's history: the history list.
 */
public class MDistributorHistoryActivity extends DistributorHistoryActivity {
}
