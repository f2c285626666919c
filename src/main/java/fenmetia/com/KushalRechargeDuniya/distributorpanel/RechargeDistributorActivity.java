package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import android.support.v7.app.AppCompatActivity;

/**
 * Moves balance from the user to a member of their downline.
 */
public class RechargeDistributorActivity extends AppCompatActivity {
}
