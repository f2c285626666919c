/*
 * Robolectric tests for the screens a logged-in distributor reaches: profile, about and contact
 * pages, password and PIN reset, the paged downline list, search and balance transfer. Each test
 * first calls the inherited login helper, then starts its screen with open and reads results back
 * from views, toasts and the backend field. The users that backend holds show what the server
 * accepted, and backend.requestCount() shows that rejected input never left the screen. Screens
 * that load over the network are polled with await before their rows or spinners are checked.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import fenmetia.com.KushalRechargeDuniya.AppTest;
import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.activity.AboutUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ContactUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPasswordActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPinActivity;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens the distributor's drawer opens, started with the extras the drawer sends. */
public class DistributorScreensTest extends AppTest {

    /**
     * Treats extras as alternating key and value pairs, so open(X, "activityName", "Ditributor")
     * puts a single extra; an odd count throws ArrayIndexOutOfBoundsException when it reads
     * extras[i + 1] for the last key.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views exist and any load started on create has already been sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Casts the view to TextView, so the id must name a TextView or one of its subclasses, or the
     * cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills old, new and confirm in that order before tapping submit, so the screen checks all
     * three fields together on a single tap.
     */
    private static void reset(Activity screen, String old, String newValue, String confirmValue) {
        type(screen, R.id.et_old, old);
        type(screen, R.id.et_new, newValue);
        type(screen, R.id.et_confirm, confirmValue);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void profileAboutAndContactShowTheirText() {
        // The profile reads the user stored by this login, so the name, mobile, email and balance
        // below all belong to the distributor account.
        login("9000000004", "dist@123");
        Activity profile = open(DistributorProfileActivity.class);
        assertEquals("Distributor One", text(profile, R.id.user_name));
        // contains only requires the value to appear somewhere in the view, so any label text
        // around it does not matter.
        assertTrue(text(profile, R.id.mob_number).contains("9000000004"));
        assertTrue(text(profile, R.id.user_email).contains("dist@example.com"));
        // The balance is a double, which prints as 50000.0 rather than 50000.
        assertTrue(text(profile, R.id.my_balance).contains("50000.0"));
        // The About page is opened with the same activityName extra the other distributor screens
        // receive.
        assertEquals("About Us", text(open(AboutUsActivity.class, "activityName", "Ditributor"), R.id.page_title));
        assertTrue(text(open(ContactUsActivity.class), R.id.page_text).contains("support@example.com"));
    }

    @Test
    public void resetPasswordChangesTheLogin() {
        login("9000000004", "dist@123");
        // The activityName extra carries the value "Ditributor" exactly as written.
        Activity reset = open(ResetPasswordActivity.class, "activityName", "Ditributor");
        reset(reset, "dist@123", "new@123", "new@123");
        await(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // On success the screen finishes itself instead of staying open for another change.
        assertTrue(reset.isFinishing());
        assertEquals("new@123", backend.user("9000000004").password);
        // Logging in again with the new password must reach the distributor home, which shows the
        // change also took effect for login.
        assertEquals(DistributorMainActivity.class.getName(), login("9000000004", "new@123").getComponent().getClassName());
    }

    @Test
    public void resetPinRefusesAWrongOldPinAndSendsNoMismatch() {
        login("9000000004", "dist@123");
        Activity reset = open(ResetPinActivity.class, "activityName", "Ditributor");
        // Counts requests sent so far, so the check below covers only the two taps that follow.
        int sent = backend.requestCount();
        // A confirm value that differs from the new PIN is flagged on the confirm field.
        reset(reset, "1234", "4321", "4322");
        assertNotNull(((EditText) reset.findViewById(R.id.et_confirm)).getError());
        settle();
        // An empty old PIN is flagged on its own field even when new and confirm agree.
        reset(reset, "", "4321", "4321");
        assertNotNull(((EditText) reset.findViewById(R.id.et_old)).getError());
        settle();
        // Neither refused attempt reached the server.
        assertEquals(sent, backend.requestCount());
        // A well-formed request with the wrong old PIN is sent and refused by the server, and that
        // message is shown as a toast.
        reset(reset, "9999", "4321", "4321");
        await(() -> "Old pin is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open so the user can try again.
        assertTrue(!reset.isFinishing());
        settle();
        // 1234 is the old PIN the server accepts, so this attempt stores 4321.
        reset(reset, "1234", "4321", "4321");
        await(() -> "Pin changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4321", backend.user("9000000004").pin);
    }

    @Test
    public void listsShowTheDownlinePageByPage() {
        login("9000000004", "dist@123");
        // The last extra uses the same string as both key and value.
        Activity list = open(DistributorListActivity.class, "startpage", "1", "endpage", "10",
                "DistRetailerListRWNavigation", "DistRetailerListRWNavigation");
        // The first page is loaded with rows 1 to 10, and the list begins with the first retailer.
        await(() -> rows(list).size() >= 10);
        assertEquals("Retailer One", rows(list).get(0));
        ((RecyclerView) list.findViewById(R.id.recycler)).scrollToPosition(10);
        // Scrolling to position 10, just past the first page, loads the next page; this account
        // has 12 retailers, so the second page adds two rows and the last one is Retailer 12.
        await(() -> rows(list).size() == 12);
        assertEquals("Retailer 12", rows(list).get(11));
    }

    @Test
    public void searchNarrowsTheListByNameOrMobile() {
        login("9000000004", "dist@123");
        // The search screen loads the whole list first, so filtering below works on rows that are
        // already on screen.
        Activity search = open(SerahNewActivity.class);
        await(() -> rows(search).size() >= 10);
        // A full mobile number leaves exactly one row.
        type(search, R.id.search_et, "9100000005");
        assertEquals("[Retailer 5]", rows(search).toString());
        // The lowercase query still finds "Retailer One", so name matching here ignores case.
        type(search, R.id.search_et, "one");
        assertEquals("[Retailer One]", rows(search).toString());
    }

    @Test
    public void transferMovesBalanceWithinTheBalance() {
        login("9000000004", "dist@123");
        Activity transfer = open(RechargeDistributorActivity.class);
        Spinner member = transfer.findViewById(R.id.spinner_member);
        // The member spinner fills only after the server answers, and it lists all 12 retailers.
        await(() -> member.getAdapter() != null && member.getAdapter().getCount() == 12);
        // Index 1 is the second member, which the success toast names as Retailer 2.
        member.setSelection(1);
        type(transfer, R.id.et_amount, "500");
        transfer.findViewById(R.id.btn_submit).performClick();
        await(() -> "Rs 500 transferred to Retailer 2".equals(ShadowToast.getTextOfLatestToast()));
        // 50000 minus the 500 sent leaves 49500 on the server.
        assertEquals(49500, backend.user("9000000004").balance, 0.001);
        assertEquals(1500, backend.user("9100000002").balance, 0.001);
        // The user JSON stored in preferences is updated too, so other screens that read it see
        // the new balance.
        assertEquals(49500, AppController.getInstance().getGson().fromJson(AppController.getPreferences("user_json", ""),
                LoginDataAfterDecryption.class).getBalance(), 0.001);
        assertTrue(text(transfer, R.id.my_balance).contains("49500.0"));
        settle();
        // 60000 is more than the 49500 now left, so the transfer is refused.
        type(transfer, R.id.et_amount, "60000");
        transfer.findViewById(R.id.btn_submit).performClick();
        await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        // The refused transfer leaves the sender's balance where it was.
        assertEquals(49500, backend.user("9000000004").balance, 0.001);
    }
}
