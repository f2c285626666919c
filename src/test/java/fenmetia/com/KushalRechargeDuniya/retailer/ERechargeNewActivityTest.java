/*
 * Robolectric tests for the retailer home: the user header, news marquee and slider, balance
 * refresh, the tiles that open recharge screens after an operator choice, and the navigation
 * drawer. Each tile shows an AlertDialog of operators once they load; pick taps one item and
 * returns the Intent started. assertOperator then checks the operator extras that Intent carries.
 * Balance changes are made in backend and must show in the toolbar and in the saved "user_json"
 * preference.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import fenmetia.com.KushalRechargeDuniya.AppTest;
import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorProfileActivity;
import fenmetia.com.KushalRechargeDuniya.login.LoginActivity;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ERechargeNewActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a tile, waits for the operator choice, picks the item and returns the screen it opens. */
    private static Intent pick(ERechargeNewActivity home, int tile, int item, Class<?> screen) {
        // Clears the last dialog so the await below waits for the dialog this tap opens, not one
        // left over from an earlier pick.
        ShadowAlertDialog.reset();
        home.findViewById(tile).performClick();
        // The operator list is fetched first, so the dialog appears only after the server answers.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Picking an item starts the next screen straight away, so the started Intent can be taken
        // at once.
        shadowOf(dialog).clickOnItem(item);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Compares the five extras every operator screen receives; rechargeId is passed as null for
     * screens that get no such extra.
     */
    private static void assertOperator(Intent intent, String id, String name, String min, String max, String rechargeId) {
        assertEquals(id, intent.getStringExtra("optId"));
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(min, intent.getStringExtra("mindigit"));
        assertEquals(max, intent.getStringExtra("maxdigit"));
        assertEquals(rechargeId, intent.getStringExtra("rechargeId"));
    }

    @Test
    public void homeShowsTheUserAndNewsAndRefreshesTheBalance() {
        // The Intent that login returns is used to build the home, so the screen starts with the
        // extras a real login sends.
        ActivityController<ERechargeNewActivity> controller = Robolectric.buildActivity(ERechargeNewActivity.class, login("9000000006", "ret@123")).setup();
        ERechargeNewActivity home = controller.get();
        assertEquals("Retailer One", text(home, R.id.userName));
        // The balance shows as a double, 5000.0.
        assertEquals("5000.0", text(home, R.id.balance_toolbar));
        await(() -> !text(home, R.id.marquee_text).isEmpty());
        // The news items are joined with " | " after each one, the last included.
        assertEquals("Welcome to recharge services | DTH offers this week | Service window on Sunday | ", text(home, R.id.marquee_text));
        // The slider has three pages.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.slider_main)).getAdapter().getCount());

        // The balance is changed only on the server, so the value shown next must come from a new
        // request.
        backend.user("9000000006").balance = 4321.5;
        home.findViewById(R.id.refresh_balance).performClick();
        await(() -> "4321.5".equals(text(home, R.id.balance_toolbar)));
        // The refresh also rewrites the saved user, so other screens read 4321.5 too.
        LoginDataAfterDecryption stored = AppController.getInstance().getGson().fromJson(AppController.getPreferences("user_json", ""), LoginDataAfterDecryption.class);
        assertEquals(4321.5, stored.getBalance(), 0.001);

        // Coming back into view, as after a payment, asks the server again.
        backend.user("9000000006").balance = 4000;
        // Pausing and then resuming the screen fetches the balance again without a tap.
        controller.pause().resume();
        await(() -> "4000.0".equals(text(home, R.id.balance_toolbar)));
    }

    @Test
    public void eachTileOpensItsScreenWithThePickedOperator() {
        ERechargeNewActivity home = loginTo(ERechargeNewActivity.class, "9000000006", "ret@123");
        Intent prepaid = pick(home, R.id.recharge_prepaid_ll, 1, RetailerRechargeActivity.class);
        // The second prepaid choice carries id 1, 10 to 10 digits and rechargeId "0"; the extras
        // below add its image and two plan codes.
        assertOperator(prepaid, "1", "Airtel", "10", "10", "0");
        assertEquals("airtel.png", prepaid.getStringExtra("operatorImage"));
        assertEquals("AT", prepaid.getStringExtra("ROfferCode"));
        assertEquals("AIRTEL", prepaid.getStringExtra("rechargePlanCode"));
        // Postpaid, loan and money-transfer tiles open the same recharge screen, told apart by
        // their rechargeId values "2", "2" and "1".
        assertOperator(pick(home, R.id.recharge_postpaid_ll, 0, RetailerRechargeActivity.class), "10", "Airtel Postpaid", "10", "10", "2");
        assertOperator(pick(home, R.id.loan_bill_ll, 0, RetailerRechargeActivity.class), "27", "Home Credit", "8", "16", "2");
        assertOperator(pick(home, R.id.money_tranfser_ll, 1, RetailerRechargeActivity.class), "29", "Paytm", "10", "10", "1");
        // DTH, electricity and water open their own screens and get no rechargeId.
        assertOperator(pick(home, R.id.dth_ll, 0, RetailerDthActivity.class), "17", "AIRTEL DTH", "8", "12", null);
        assertOperator(pick(home, R.id.electricty_ll, 1, RetailerElcetricityActivity.class), "26", "Rajasthan JVVNL", "12", "12", null);
        assertOperator(pick(home, R.id.water_bill_ll, 0, RetailerElcetricityActivity.class), "30", "PHED Water", "10", "12", null);

        // The transactions and profile buttons open screens directly, with no operator choice.
        home.findViewById(R.id.topTransation).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        settle();
        home.findViewById(R.id.profile).performClick();
        assertEquals(DistributorProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerOpensComplaintsAndLogsOut() {
        ERechargeNewActivity home = loginTo(ERechargeNewActivity.class, "9000000006", "ret@123");
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Drawer items are triggered through the menu, as a tap on the NavigationView would do.
        nav.getMenu().performIdentifierAction(R.id.complaints, 0);
        assertEquals(RetailerComplaintList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logout returns to the login screen.
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The saved user reads back as the empty default, so no session is left after logout.
        assertEquals("", AppController.getPreferences("user_json", ""));
        assertTrue(home.isFinishing());
        // Logout starts exactly one screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
