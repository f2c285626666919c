package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import android.view.View;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.retailer.HistoryActivity;

/**
 * The distributor's history: the history list. Both backs return to the screen it was opened
 * from, rather than to the retailer's home.
 */
public class DistributorHistoryActivity extends HistoryActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void submitData(View view) {
        if (view.getId() == R.id.float_back) {
            finish();
        } else {
            super.submitData(view);
        }
    }
}
