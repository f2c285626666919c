/*
 * Robolectric tests for the master distributor's side of the app: the drawer, the add-retailer and
 * add-distributor forms, the contact picker, and the add form a distributor reaches from its own
 * home. Screens are reached the way a user reaches them: fromDrawer expands a drawer group before
 * tapping its child, and next returns the screen that was started. The nested Contacts provider
 * answers contact queries with one contact, so picking a contact fills the mobile field from a
 * known number. New users are then looked up in backend to check their role, parent and form
 * values.
 */
package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import fenmetia.com.KushalRechargeDuniya.AppTest;
import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.AddDistributorActivity;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.AddFosActivity;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DirectRetailerList;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorListActivity;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorMainActivity;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.RechargeDistributorActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

public class MasterDistributorTest extends AppTest {

    /** The host's contacts: one contact (id 7) whose first phone row is {@link #number}. */
    public static class Contacts extends ContentProvider {
        /**
         * Set before each form is built so the phone query returns the number under test; it is
         * static because the framework creates the provider, not the test.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone queries get a single "data1" row with the number; every other URI is answered
            // with the contact row.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
                phones.addRow(new Object[]{number});
                return phones;
            }
            // One contact with id 7 and HAS_PHONE_NUMBER "1", matching the id appended to the pick
            // result below.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[]{"7", "1"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining overrides do nothing because the forms only query this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Logs in as the master distributor and returns the home screen that login opens.
     */
    private static MDistributorHome home() {
        return loginTo(MDistributorHome.class, "9000000003", "md@123");
    }

    /** Taps a drawer group (expanding it) and then its child, as a user does. */
    private static <T extends Activity> T fromDrawer(MDistributorHome home, int group, int child, Class<T> screen) {
        ExpandableListView menu = home.findViewById(R.id.list_slidermenu);
        // Tapping an expanded group collapses it, so the header is tapped only when the group is
        // closed; this lets several calls use the same group in a row.
        if (!menu.isGroupExpanded(group)) {
            menu.performItemClick(menu, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        }
        assertTrue(menu.isGroupExpanded(group));
        // The child's flat position depends on which groups are expanded, so it is looked up only
        // after the group has been expanded.
        menu.performItemClick(menu, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        return next(home, screen);
    }

    /**
     * Fills every field the add forms share; the company field always gets "Shop", and the tests
     * later check it as companyName.
     */
    private static void fill(Activity form, String name, String mobile) {
        type(form, R.id.input_name, name);
        type(form, R.id.input_ammount, "Shop");
        type(form, R.id.input_moblie, mobile);
        type(form, R.id.input_email, "new@example.com");
        type(form, R.id.input_address, "Main Road");
    }

    @Test
    public void drawerIsBuiltFromTheMasterDistributorsMenu() {
        MDistributorHome home = home();
        ExpandableListAdapter adapter = ((ExpandableListView) home.findViewById(R.id.list_slidermenu)).getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            groups.add((String) adapter.getGroup(i));
        }
        // The drawer groups appear in the same order as the keys of
        // ExpandableListDataPumpMD.getData().
        assertEquals(new ArrayList<>(ExpandableListDataPumpMD.getData().keySet()), groups);
        // Group 4 holds the distributor entries and group 5 the retailer entries; in each, child 0
        // adds, child 1 lists and child 2 transfers.
        assertEquals("Add Distributor", adapter.getChild(4, 0));
        fromDrawer(home, 4, 0, AddMDistributorActivity.class);
        fromDrawer(home, 5, 0, AddRetailerActivity.class);

        // Each list and transfer shows only the role in its title.
        Activity distributors = fromDrawer(home, 4, 1, DistributorListActivity.class);
        Activity retailers = fromDrawer(home, 5, 1, DirectRetailerList.class);
        // Both lists load at the same time, and the await waits until each shows its single row.
        await(() -> rows(distributors).size() == 1 && rows(retailers).size() == 1);
        settle();
        assertEquals("[Distributor One]", rows(distributors).toString());
        assertEquals("[Direct Retailer]", rows(retailers).toString());
        // Transfer members are shown as the name followed by the mobile in parentheses.
        assertEquals("Distributor One (9000000004)", member(fromDrawer(home, 4, 2, RechargeMDitributor.class)));
        assertEquals("Direct Retailer (9100000015)", member(fromDrawer(home, 5, 2, RechargeDistributorActivity.class)));
    }

    /** The only member a transfer screen offers once the server has answered. */
    private static Object member(Activity transfer) {
        Spinner members = transfer.findViewById(R.id.spinner_member);
        // The spinner has no adapter until the server's list arrives.
        await(() -> members.getAdapter() != null);
        // Exactly one member is expected, so the item returned is the one the user would pick.
        assertEquals(1, members.getAdapter().getCount());
        return members.getAdapter().getItem(0);
    }

    @Test
    public void addRetailerCreatesItUnderTheUser() {
        MDistributorHome home = home();
        AddRetailerActivity form = fromDrawer(home, 5, 0, AddRetailerActivity.class);
        fill(form, "New Retailer", "9222222222");
        form.findViewById(R.id.login).performClick();
        // The form starts the next screen only after the server answers, so the test waits for
        // that Intent.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("Retailer added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MDistributorHome.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        Store.User added = backend.user("9222222222");
        // Role 6 is a retailer, the same role id a retailer login stores.
        assertEquals(6, added.roleId);
        // The parent id is 1, the logged-in master distributor's account.
        assertEquals(1, added.parentId);
        assertEquals("Shop", added.companyName);
    }

    @Test
    public void addRetailerRefusesAnEmptyNameAndATakenMobile() {
        home();
        // The form is built directly instead of from the drawer; it relies only on the user saved
        // by the login in home().
        AddRetailerActivity form = Robolectric.setupActivity(AddRetailerActivity.class);
        settle();
        // Counts earlier requests so the check below covers only the refused empty-name tap.
        int requests = backend.requestCount();
        fill(form, "", "9222222222");
        form.findViewById(R.id.login).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.input_name)).getError());
        settle();
        assertEquals(requests, backend.requestCount());
        // This mobile already belongs to the distributor account, so the server refuses it.
        fill(form, "New Retailer", "9000000004");
        form.findViewById(R.id.login).performClick();
        await(() -> "Mobile number already registered".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no other screen is started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void contactPickerFillsTheMobileField() {
        // Registers Contacts under the contacts authority, so the forms' resolver queries reach
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        for (Class<? extends Activity> screen : new Class[]{AddRetailerActivity.class, AddMDistributorActivity.class}) {
            // Both a leading 0 and a +91 prefix, with spaces, must reduce to the same ten digits.
            for (String number : new String[]{"098765 43210", "+91 98765 43210"}) {
                Contacts.number = number;
                Activity form = Robolectric.setupActivity(screen);
                form.findViewById(R.id.img_contact).performClick();
                // The contact icon launches an ACTION_PICK request for a result, which the test
                // answers itself below.
                Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
                assertEquals(Intent.ACTION_PICK, pick.getAction());
                // The result points at contact 7, which makes the form query its phone rows and
                // read the number set above.
                shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                        new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
                // The raw number is the failure message, so a failure shows which input was
                // misread.
                assertEquals(number, "9876543210", ((EditText) form.findViewById(R.id.input_moblie)).getText().toString());
            }
        }
    }

    @Test
    public void addDistributorSendsItsMarginRates() {
        MDistributorHome home = home();
        AddMDistributorActivity form = fromDrawer(home, 4, 0, AddMDistributorActivity.class);
        fill(form, "New Distributor", "9333333333");
        type(form, R.id.input_margin_rates, "2.5");
        type(form, R.id.input_key_limits, "20");
        // Ticking the checkbox is saved as added.checked.
        form.findViewById(R.id.checkb).performClick();
        form.findViewById(R.id.login).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("Distributor added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MDistributorHome.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        Store.User added = backend.user("9333333333");
        // Role 4 is a distributor, the role id of the distributor account used elsewhere.
        assertEquals(4, added.roleId);
        assertEquals(1, added.parentId);
        // Margin rates and key limits reach the backend as the exact strings typed.
        assertEquals("2.5", added.marginRates);
        assertEquals("20", added.keyLimits);
        assertTrue(added.checked);
    }

    @Test
    public void distributorsAddFormsAreTheRetailerForm() {
        // A distributor's home opens its own add form from a button rather than from the drawer.
        DistributorMainActivity home = loginTo(DistributorMainActivity.class, "9000000004", "dist@123");
        home.findViewById(R.id.add_distributors).performClick();
        AddDistributorActivity form = next(home, AddDistributorActivity.class);
        settle();
        fill(form, "Shop Retailer", "9444444444");
        form.findViewById(R.id.login).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(DistributorMainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The retailer's parent is 2, not the master distributor's 1, so it sits under the
        // distributor who added it.
        assertEquals(2, backend.user("9444444444").parentId);
        // AddFosActivity, tapped with every field empty, is refused first for the missing name.
        AddFosActivity fos = Robolectric.setupActivity(AddFosActivity.class);
        fos.findViewById(R.id.login).performClick();
        assertNotNull(((EditText) fos.findViewById(R.id.input_name)).getError());
    }
}
