package fenmetia.com.KushalRechargeDuniya.distributorpanel;

/**
 * The distributor's account report: the history list.
 */
public class AccountReportDist extends DistributorHistoryActivity {
}
