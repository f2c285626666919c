package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import android.support.v7.app.AppCompatActivity;

/**
 * The stored user's details.
 */
public class DistributorProfileActivity extends AppCompatActivity {
}
