/*
 * Reuses the distributor home screen, but after its setup puts a drawer built from
 * ExpandableListDataPumpMD into the slider menu and handles its clicks. Both click listeners turn
 * a click into an entry title and hand it to open, which maps the title to a screen and its
 * extras. The titles in the data and the case labels must match exactly. groupList and childData
 * are shared by the adapter and both listeners, so a position means the same entry in all three.
 */
package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.activity.AboutUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ContactUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPasswordActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPinActivity;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.AccountReportDist;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DirectRetailerList;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorListActivity;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorMainActivity;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorProfileActivity;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.ExpandableListAdapter;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.RechargeDistributorActivity;
import fenmetia.com.KushalRechargeDuniya.login.LoginActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The master distributor's home: the distributor's home with the drawer built from
 * ExpandableListDataPumpMD.
 */
public class MDistributorHome extends DistributorMainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This class sets no layout of its own, so findViewById below finds list_slidermenu only
        // in a layout set up during the parent's onCreate.
        super.onCreate(savedInstanceState);
        final HashMap<String, List<String>> childData = ExpandableListDataPumpMD.getData();
        // The group order is the key order of the returned map.
        final List<String> groupList = new ArrayList<String>(childData.keySet());
        ExpandableListView menu = findViewById(R.id.list_slidermenu);
        menu.setAdapter(new ExpandableListAdapter(this, groupList, childData));
        menu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Groups with children (Distributors, Retailers) expand; the others open their screen.
                String group = groupList.get(groupPosition);
                if (!childData.get(group).isEmpty()) {
                    // Returning false lets the list expand or collapse the group itself; returning
                    // true consumes the click after opening the screen.
                    return false;
                }
                open(group);
                return true;
            }
        });
        menu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // Child titles go to open the same way group titles do, so each child title needs
                // its own case.
                open(childData.get(groupList.get(groupPosition)).get(childPosition));
                return true;
            }
        });
    }

    /**
     * Opens the screen of a drawer entry, named by its title.
     */
    private void open(String entry) {
        Intent intent = null;
        // A title with no matching case leaves intent null, and nothing opens.
        switch (entry) {
            case "Home":
                intent = new Intent(this, MDistributorHome.class);
                break;
            case "Profile":
                intent = new Intent(this, DistributorProfileActivity.class);
                break;
            case "History":
                intent = new Intent(this, MDistributorHistoryActivity.class)
                        .putExtra("startpage", "1")
                        .putExtra("endpage", "1000");
                break;
            case "Account Report":
                intent = new Intent(this, AccountReportDist.class)
                        .putExtra("startpage", "1")
                        .putExtra("endpage", "1000")
                        .putExtra("operatorId", "-1");
                break;
            case "Add Distributor":
                intent = new Intent(this, AddMDistributorActivity.class);
                break;
            case "Distributor List":
                intent = list(DistributorListActivity.class).putExtra("childRoleId", 4);
                break;
            case "Recharge Distributor":
                // RechargeMDitributor inherits RechargeDistributorActivity, which sends
                // childRoleId as ChildRoleId when it is above 0.
                intent = new Intent(this, RechargeMDitributor.class).putExtra("childRoleId", 4);
                break;
            case "Add Retailer":
                intent = new Intent(this, AddRetailerActivity.class);
                break;
            case "Retailer List":
                // Retailer List opens DirectRetailerList with the same paging as Distributor List,
                // but without a childRoleId extra.
                intent = list(DirectRetailerList.class);
                break;
            case "Recharge Retailer":
                intent = new Intent(this, RechargeDistributorActivity.class).putExtra("childRoleId", 6);
                break;
            case "Reset Password":
                intent = new Intent(this, ResetPasswordActivity.class).putExtra("activityName", "Ditributor");
                break;
            case "Reset Pin":
                intent = new Intent(this, ResetPinActivity.class).putExtra("activityName", "Ditributor");
                break;
            // Update starts its own activity and then breaks with intent still null. It tries the
            // market link first, and the web store page if no app can handle that link.
            case "Update":
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case "About Us":
                intent = new Intent(this, AboutUsActivity.class).putExtra("activityName", "Ditributor");
                break;
            case "Contact Us":
                intent = new Intent(this, ContactUsActivity.class);
                break;
            case "Logout":
                // Logout clears every stored preference, not just the user, and returns to the
                // login screen. With no user stored, it does nothing.
                if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                    AppController.getInstance().getPreferenceEditor().clear().commit();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Lists open at pages 1 to 10, while History and Account Report ask for pages 1 to 1000.
     */
    private Intent list(Class<?> screen) {
        return new Intent(this, screen)
                .putExtra("startpage", "1")
                .putExtra("endpage", "10")
                .putExtra("DistRetailerListRWNavigation", "DistRetailerListRWNavigation");
    }
}
