package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.retailer.HistoryActivity;

/**
 * The distributor's history: the history list.
 */
public class DistributorHistoryActivity extends HistoryActivity {
}
