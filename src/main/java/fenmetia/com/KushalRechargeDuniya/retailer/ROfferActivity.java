package fenmetia.com.KushalRechargeDuniya.retailer;

/**
 * The operator's offers for the number.
 */
public class ROfferActivity extends BowsePlanActivity {
}
