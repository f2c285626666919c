package fenmetia.com.KushalRechargeDuniya.distributorpanel;

/**
 * The retailers directly under the user.
 */
public class DirectRetailerList extends DistributorListActivity {

    public DirectRetailerList() {
        childRoleId = 6;
    }
}
