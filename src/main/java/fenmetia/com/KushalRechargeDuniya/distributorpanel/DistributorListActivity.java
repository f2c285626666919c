package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import android.support.v7.app.AppCompatActivity;

/**
 * The user's downline, a page at a time.
 */
public class DistributorListActivity extends AppCompatActivity {
}
