package fenmetia.com.KushalRechargeDuniya.distributorpanel;

/**
 * Balance transfer to a field sales member.
 */
public class RechargeFosActivity extends RechargeDistributorActivity {
}
