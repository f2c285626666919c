package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.retailer.HistoryActivity;

/**
 * The master distributor's history: the history list.
 */
public class MDistributorHistoryActivity extends HistoryActivity {
}
