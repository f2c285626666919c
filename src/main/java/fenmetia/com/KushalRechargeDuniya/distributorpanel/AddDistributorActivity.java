package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import android.content.Intent;

import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.AddRetailerActivity;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.MDistributorHome;

/**
 * The distributor's form to add a retailer under them. After the add succeeds, it opens the
 * distributor's home instead of the master distributor's MDistributorHome.
 */
public class AddDistributorActivity extends AddRetailerActivity {

    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() != null && intent.getComponent().getClassName().equals(MDistributorHome.class.getName())) {
            intent.setClass(this, DistributorMainActivity.class);
        }
        super.startActivity(intent);
    }
}
