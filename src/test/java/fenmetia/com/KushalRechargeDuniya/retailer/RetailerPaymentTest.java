package fenmetia.com.KushalRechargeDuniya.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import fenmetia.com.KushalRechargeDuniya.AppTest;
import fenmetia.com.KushalRechargeDuniya.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The retailer's recharge, bill, plan, DTH and electricity screens against the stand-in. */
public class RetailerPaymentTest extends AppTest {

    /** Logs in as the retailer and opens the screen with the operator's extras, as the retailer home does. */
    private static <T extends Activity> T open(Class<T> screen, String id, String name, String min, String max, String rechargeId) {
        // These are the seeded retailer's credentials. Login runs before the activity is built, so
        // the screen is created after the session exists.
        login("9000000006", "ret@123");
        // The image and plan code come from the name with spaces dropped, so "Home Credit" gives
        // homecredit.png and HOMECREDIT. ROfferCode is AT for every screen, whatever the operator.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("optId", id).putExtra("name", name)
                .putExtra("mindigit", min).putExtra("maxdigit", max).putExtra("operatorImage", name.toLowerCase().replace(" ", "") + ".png")
                .putExtra("ROfferCode", "AT").putExtra("rechargePlanCode", name.toUpperCase().replace(" ", "")).putExtra("rechargeId", rechargeId);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test types.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static double balance() {
        return backend.user("9000000006").balance;
    }

    /** Waits for the status popup, checks its text and that its button opens the history. */
    private static void popupOpensHistory(Activity screen, String status) {
        // The reply comes back over HTTP, so the test polls until a dialog exists instead of
        // reading it right after the tap.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.rechargestatus)).getText().toString().startsWith(status));
        // R.id.login is the popup's button.
        dialog.findViewById(R.id.login).performClick();
        // getNextStartedActivity returns the intent the screen started last, which must name the
        // history screen.
        assertEquals(HistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps recharge with the network down: the screen says so, sends nothing and frees its button. */
    private static void offlineTapFreesTheButton(Activity screen) {
        // The current network info is kept so it can be put back at the end. Setting null makes
        // getActiveNetworkInfo report no connection.
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The count is taken before the tap, so an equal count afterwards proves no /api request
        // went out.
        int requests = backend.requestCount();
        screen.findViewById(R.id.btn_recharge).performClick();
        settle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requestCount());
        // The button must be clickable again after the refusal. Otherwise the real tap that
        // follows would do nothing.
        assertTrue(screen.findViewById(R.id.btn_recharge).isClickable());
        shadowOf(network).setActiveNetworkInfo(connected);
    }

    @Test
    public void rechargeDebitsTheBalanceAndThePopupOpensHistory() {
        RetailerRechargeActivity screen = open(RetailerRechargeActivity.class, "1", "Airtel", "10", "10", "0");
        type(screen, R.id.et_mobile, "9876543210");
        type(screen, R.id.et_amount, "100");
        // The form is already valid here, so only the missing network can stop the request.
        offlineTapFreesTheButton(screen);
        screen.findViewById(R.id.btn_recharge).performClick();
        popupOpensHistory(screen, "Recharge of Rs 100 for 9876543210 successful");
        // The seed balance 5000 less the 100 recharge.
        assertEquals(4900, balance(), 0.001);
        assertEquals("9876543210", backend.transactions().get(0).rechargeNo);
    }

    @Test
    public void shortNumberSendsNothingAndLowBalanceShowsTheMessage() {
        RetailerRechargeActivity screen = open(RetailerRechargeActivity.class, "1", "Airtel", "10", "10", "0");
        int requests = backend.requestCount();
        type(screen, R.id.et_mobile, "987654321");
        type(screen, R.id.et_amount, "100");
        screen.findViewById(R.id.btn_recharge).performClick();
        settle();
        // The number has nine digits against min and max extras of 10, so the screen flags the
        // field and sends nothing.
        assertNotNull(((EditText) screen.findViewById(R.id.et_mobile)).getError());
        assertEquals(requests, backend.requestCount());
        backend.user("9000000006").balance = 50;
        type(screen, R.id.et_mobile, "9876543210");
        screen.findViewById(R.id.btn_recharge).performClick();
        await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A refused debit leaves the balance at 50.
        assertEquals(50, balance(), 0.001);
    }

    @Test
    public void loanFetchShowsTheBillFillsTheAmountAndPays() {
        // rechargeId "2" with loan operator 27, whose numbers are 8 to 16 digits long.
        RetailerRechargeActivity screen = open(RetailerRechargeActivity.class, "27", "Home Credit", "8", "16", "2");
        // In this mode the button reads PAY BILL and plan browsing is hidden.
        assertEquals("PAY BILL", ((Button) screen.findViewById(R.id.btn_recharge)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.browse_plan).getVisibility());
        type(screen, R.id.et_mobile, "7012345678");
        screen.findViewById(R.id.fetchBill).performClick();
        await(() -> screen.findViewById(R.id.ll_loan).getVisibility() == View.VISIBLE);
        // 2500 is the amount of the seeded bill for operator 27 and this number, which the fetch
        // copies into the amount field.
        assertEquals("2500", text(screen, R.id.et_amount));
        assertTrue(text(screen, R.id.CustomerName).endsWith("Ravi Kumar"));
        assertTrue(text(screen, R.id.bill_due_date).endsWith("2027-01-05"));
        settle();
        screen.findViewById(R.id.btn_recharge).performClick();
        popupOpensHistory(screen, "Recharge of Rs 2500 for 7012345678 successful");
        // 5000 less the 2500 bill.
        assertEquals(2500, balance(), 0.001);
    }

    @Test
    public void pickedPlanOrOfferReopensTheRechargeFilled() {
        RetailerRechargeActivity screen = open(RetailerRechargeActivity.class, "1", "Airtel", "10", "10", "0");
        type(screen, R.id.et_mobile, "9876543217");
        screen.findViewById(R.id.browse_plan).performClick();
        BowsePlanActivity plans = next(screen, BowsePlanActivity.class);
        ListView list = plans.findViewById(R.id.plan_list);
        // The prepaid plan list has three rows. Row 1 is 399 for 56 days.
        await(() -> list.getAdapter().getCount() == 3);
        assertTrue(list.getAdapter().getItem(1).toString().contains("56 days"));
        list.performItemClick(null, 1, 1);
        assertTrue(plans.isFinishing());
        // Picking a plan closes the list and opens a new, filled recharge screen. The original
        // screen stays untouched and is reused below.
        RetailerRechargeActivity filled = next(plans, RetailerRechargeActivity.class);
        assertEquals("399", text(filled, R.id.et_amount));
        assertEquals("9876543217", text(filled, R.id.et_mobile));
        assertEquals("Airtel", text(filled, R.id.operator_name));

        settle();
        screen.findViewById(R.id.recharge_offer).performClick();
        ROfferActivity offers = next(screen, ROfferActivity.class);
        ListView offerList = offers.findViewById(R.id.plan_list);
        // Operator 1 is prepaid, so two offers come back. Their amounts are 49 and 199 plus the
        // number's last digit 7, which gives 56 and 206.
        await(() -> offerList.getAdapter().getCount() == 2);
        offerList.performItemClick(null, 0, 0);
        // Row 0 is the 49 + 7 = 56 offer.
        assertEquals("56", text(next(offers, RetailerRechargeActivity.class), R.id.et_amount));
    }

    @Test
    public void dthFetchFillsTheAccountAndRechargesWithinTheDigits() {
        // A null rechargeId is passed as the extra; DTH numbers here are 8 to 12 digits long.
        RetailerDthActivity screen = open(RetailerDthActivity.class, "17", "AIRTEL DTH", "8", "12", null);
        int requests = backend.requestCount();
        // Seven digits is one below the minimum, so the screen refuses locally.
        type(screen, R.id.et_mobile, "1234567");
        type(screen, R.id.et_amount, "350");
        screen.findViewById(R.id.btn_recharge).performClick();
        settle();
        assertEquals("Please enter Valid DTH ID", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requestCount());

        type(screen, R.id.et_mobile, "3012345678");
        // The amount is cleared first, so the 350 checked below can only have come from the fetch.
        type(screen, R.id.et_amount, "");
        screen.findViewById(R.id.fetchBillAmmount).performClick();
        await(() -> screen.findViewById(R.id.ll_dth_recharge).getVisibility() == View.VISIBLE);
        assertEquals("350", text(screen, R.id.et_amount));
        assertTrue(text(screen, R.id.balance_detail).endsWith("120.50"));
        assertTrue(text(screen, R.id.bill_message).endsWith("Pack: Family HD"));
        offlineTapFreesTheButton(screen);
        screen.findViewById(R.id.btn_recharge).performClick();
        popupOpensHistory(screen, "Recharge of Rs 350 for 3012345678 successful");
        // 5000 less the 350 DTH recharge.
        assertEquals(4650, balance(), 0.001);
    }

    @Test
    public void electricityFetchPrefillsTheFormAndPays() {
        RetailerElcetricityActivity screen = open(RetailerElcetricityActivity.class, "26", "Rajasthan JVVNL", "12", "12", null);
        int requests = backend.requestCount();
        // With no K number the fetch is refused locally and sends nothing.
        screen.findViewById(R.id.fetchBillAmmount).performClick();
        settle();
        assertEquals("Please Enter K. Number", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.requestCount());

        type(screen, R.id.et_kno, "210987654321");
        screen.findViewById(R.id.fetchBillAmmount).performClick();
        await(() -> screen.findViewById(R.id.ll_detail_bill_fetch).getVisibility() == View.VISIBLE);
        assertEquals("1340", text(screen, R.id.et_amount));
        // The remark field is filled with the bill's customer name.
        assertEquals("Sita Devi", text(screen, R.id.remark));
        assertEquals("210987654321", text(screen, R.id.et_account_no));
        assertEquals("9812345678", text(screen, R.id.cutomerMobileNumber));
        assertTrue(text(screen, R.id.bill_number).endsWith("EB2001"));
        offlineTapFreesTheButton(screen);
        screen.findViewById(R.id.btn_recharge).performClick();
        // Right after a real send the button is not clickable, unlike after the offline refusal.
        assertFalse(screen.findViewById(R.id.btn_recharge).isClickable());
        popupOpensHistory(screen, "Recharge of Rs 1340 for 210987654321 successful");
        // 5000 less the 1340 electricity bill.
        assertEquals(3660, balance(), 0.001);
    }
}
