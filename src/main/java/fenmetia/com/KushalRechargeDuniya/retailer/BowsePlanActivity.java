package fenmetia.com.KushalRechargeDuniya.retailer;

import android.support.v7.app.AppCompatActivity;

/**
 * The operator's plans; picking one opens the recharge form with its amount.
 */
public class BowsePlanActivity extends AppCompatActivity {
}
