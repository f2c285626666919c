package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.retailer.HistoryActivity;

/**
 * The distributor's account report: the history list.
 */
public class AccountReportDist extends HistoryActivity {
}
