/*
 * Drives DistributorMainActivity after a real login through the Backend as user 9000000004. The
 * tests check the header data, page-by-page retailer loading, news, the balance refresh on resume,
 * both menus and the double-back exit. Each test builds a new home screen, and AppTest reseeds the
 * backend before each test, so a balance change does not carry over. The expected values come from
 * the backend's seed data: this user's name, email and balance, twelve retailers and three news
 * items.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import fenmetia.com.KushalRechargeDuniya.AppTest;
import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.activity.AboutUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ContactUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPasswordActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPinActivity;
import fenmetia.com.KushalRechargeDuniya.adapter.DistriButorListAdapter;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.login.LoginActivity;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.MDistributorHistoryActivity;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.RechargeMDitributor;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Inherits the backend lifecycle and the await, settle, login and loginTo helpers from AppTest.
 */
public class DistributorMainActivityTest extends AppTest {

    /**
     * Logs in again through LoginActivity on every call, so each test starts from a home screen
     * built afresh.
     */
    private static DistributorMainActivity home() {
        return loginTo(DistributorMainActivity.class, "9000000004", "dist@123");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity also removes the intent, so each call sees the next one. Implicit
     * intents such as the store link have no component, so their data URI is returned instead of a
     * class name.
     */
    private static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndLoadsRetailersPageByPage() {
        DistributorMainActivity home = home();
        assertEquals("Distributor One", text(home, R.id.user_name));
        assertEquals("dist@example.com", text(home, R.id.user_email));
        // The balance appears in a double's string form, so 50000 shows as "50000.0".
        assertEquals("50000.0", text(home, R.id.myblnce));
        RecyclerView recycler = home.findViewById(R.id.recycler);
        DistriButorListAdapter adapter = (DistriButorListAdapter) recycler.getAdapter();
        // Pages hold ten retailers: ten rows plus the footer make 11.
        await(() -> adapter.getItemCount() == 11); // ten rows and the loading footer below them
        // Waits so that any extra request would have landed, showing the count holds at 11 until
        // the list is scrolled.
        settle();
        assertEquals(11, adapter.getItemCount());
        assertEquals("Retailer 10", adapter.getItem(9).getName());
        // Scrolling to the footer loads page two, whose two retailers make 10 + 2 + footer = 13.
        recycler.scrollToPosition(10);
        await(() -> adapter.getItemCount() == 13);
        assertEquals("9100000012", adapter.getItem(11).getMobile());
        recycler.scrollToPosition(12);
        await(() -> adapter.getItemCount() == 12); // page 3 was empty: the footer is gone
        // Confirms that no further page is requested and the footer stays gone.
        settle();
        assertEquals(12, adapter.getItemCount());
    }

    @Test
    public void showsTheNewsInTheBannerAndMarquee() {
        DistributorMainActivity home = home();
        await(() -> text(home, R.id.marquee_text).length() > 0);
        // Headlines are joined with " | " including a trailing one; the banner pager has one page
        // per item, three here.
        assertEquals("Welcome to recharge services | DTH offers this week | Service window on Sunday | ", text(home, R.id.marquee_text));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.slider_main)).getAdapter().getCount());
    }

    @Test
    public void resumeRefreshesBothBalancesAndTheStoredUser() {
        // Built through a controller rather than loginTo, so the test can pause and resume it.
        ActivityController<DistributorMainActivity> controller =
                Robolectric.buildActivity(DistributorMainActivity.class, login("9000000004", "dist@123")).setup();
        DistributorMainActivity home = controller.get();
        // my_balance is filled by a request, so the test waits for the first value before changing
        // the server side.
        await(() -> text(home, R.id.my_balance).equals("50000.0"));
        // Changes the seeded user directly on the backend, so only a new request can reveal the
        // new balance.
        backend.user("9000000004").balance = 43210.5;
        // Resume triggers a refetch; both balance views and the stored user JSON must take the new
        // value.
        controller.pause().resume();
        await(() -> text(home, R.id.my_balance).equals("43210.5"));
        assertEquals("43210.5", text(home, R.id.myblnce));
        // user_json holds the logged-in user as JSON; the refreshed balance has to be written back
        // into it.
        LoginDataAfterDecryption stored = AppController.getInstance().getGson()
                .fromJson(AppController.getPreferences("user_json", ""), LoginDataAfterDecryption.class);
        assertEquals(43210.5, stored.getBalance(), 0.001);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        DistributorMainActivity home = home();
        ExpandableListView menu = home.findViewById(R.id.list_slidermenu);
        // Pairs of drawer position and the screen it opens; positions 4, 7 and the logout entry
        // are checked separately below.
        Object[][] groups = {{0, DistributorMainActivity.class}, {1, DistributorProfileActivity.class},
                {2, DistributorHistoryActivity.class}, {3, AccountReportDist.class}, {5, ResetPasswordActivity.class},
                {6, ResetPinActivity.class}, {8, AboutUsActivity.class}, {9, ContactUsActivity.class}};
        for (Object[] group : groups) {
            // Positions are flat list positions, which equal group indexes only while no group is
            // expanded.
            menu.performItemClick(null, (Integer) group[0], 0);
            assertEquals(((Class<?>) group[1]).getName(), opened(home));
        }
        menu.performItemClick(null, 7, 0);
        // Position 7 opens the store page of the app's own package through a market: URI.
        assertEquals("market://details?id=fenmetia.com.KushalRechargeDuniya", opened(home));

        menu.performItemClick(null, 4, 0); // Retailers expands; its children follow it
        assertTrue(menu.isGroupExpanded(4));
        // Expanding a group starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        Class<?>[] children = {AddDistributorActivity.class, DistributorListActivity.class,
                DirectRetailerList.class, RechargeDistributorActivity.class};
        for (int i = 0; i < children.length; i++) {
            // With group 4 expanded, its four children take flat positions 5 to 8 and push every
            // later group down by four.
            menu.performItemClick(null, 5 + i, 0);
            assertEquals(children[i].getName(), opened(home));
        }

        // Logout is group 10, so position 10 + 4 children = 14.
        menu.performItemClick(null, 14, 0); // Logout, four rows further down
        assertEquals(LoginActivity.class.getName(), opened(home));
        // Logout empties user_json and finishes the home screen as well as opening LoginActivity.
        assertEquals("", AppController.getPreferences("user_json", ""));
        assertTrue(home.isFinishing());
    }

    @Test
    public void navigationItemsDoWhatTheHandlerSays() {
        DistributorMainActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // This entry starts no activity.
        nav.getMenu().performIdentifierAction(R.id.home_data, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Each id opens the screen at the same index in screens, whatever the ids are named.
        int[] ids = {R.id.profile, R.id.history, R.id.contactus};
        Class<?>[] screens = {RechargeMDitributor.class, MDistributorHistoryActivity.class, ContactUsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            nav.getMenu().performIdentifierAction(ids[i], 0);
            assertEquals(screens[i].getName(), opened(home));
        }
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        assertEquals(LoginActivity.class.getName(), opened(home));
        assertEquals("", AppController.getPreferences("user_json", ""));
        assertTrue(home.isFinishing());
    }

    @Test
    public void searchAndAddOpenTheirScreens() {
        DistributorMainActivity home = home();
        home.findViewById(R.id.search_et).performClick();
        assertEquals(SerahNewActivity.class.getName(), opened(home));
        // Lets pending replies and posted work run before the second click.
        settle();
        home.findViewById(R.id.add_distributors).performClick();
        assertEquals(AddDistributorActivity.class.getName(), opened(home));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        DistributorMainActivity home = home();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Advances the looper clock by 2.1 s, past the two-second window, so the first press no
        // longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed(); // too late: only the hint again
        assertFalse(home.isFinishing());
        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
