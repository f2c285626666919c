/*
 * Robolectric tests for the login screen: routing each role to its home, showing server errors,
 * checking fields before sending, toggling password visibility and the forgot-password dialog.
 * Successful logins go through the inherited login helper, and the test compares the component of
 * the Intent it returns. The other tests build LoginActivity directly and drive it by typing and
 * tapping. What the app saved is read back by storedUser from the "user_json" preference.
 */
package fenmetia.com.KushalRechargeDuniya.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import fenmetia.com.KushalRechargeDuniya.AppTest;
import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorMainActivity;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.MDistributorHome;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.retailer.ERechargeNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /**
     * Parses the saved "user_json" preference with the app's own Gson into
     * LoginDataAfterDecryption, so the check sees what later screens will read.
     */
    private static LoginDataAfterDecryption storedUser() {
        return AppController.getInstance().getGson().fromJson(AppController.getPreferences("user_json", ""), LoginDataAfterDecryption.class);
    }

    @Test
    public void eachRoleOpensItsHomeAndStoresTheUser() {
        // A retailer login leads to ERechargeNewActivity, and the saved role id is 6.
        assertEquals(ERechargeNewActivity.class.getName(), login("9000000006", "ret@123").getComponent().getClassName());
        assertEquals(6, storedUser().getRoleId());
        // The saved token must be the one the backend issued to this user.
        assertEquals(backend.user("9000000006").token, storedUser().getToken());
        // Each login overwrites the saved user, so these checks always see the account that logged
        // in last.
        assertEquals(DistributorMainActivity.class.getName(), login("9000000004", "dist@123").getComponent().getClassName());
        assertEquals("Distributor One", storedUser().getName());
        assertEquals(MDistributorHome.class.getName(), login("9000000003", "md@123").getComponent().getClassName());
        // The master distributor's saved balance is 100000.0.
        assertEquals(100000.0, storedUser().getBalance(), 0.001);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_email_mobile, "9000000006");
        type(login, R.id.et_password, "nope");
        login.findViewById(R.id.login_btn).performClick();
        // The toast repeats the server's refusal text, and the await waits for it because the
        // reply arrives asynchronously.
        await(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login starts no other screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void badMobileOrEmptyPasswordSendsNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // "12345" is too short to be a mobile number, so the error appears on the mobile field.
        type(login, R.id.et_email_mobile, "12345");
        type(login, R.id.et_password, "ret@123");
        login.findViewById(R.id.login_btn).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.et_email_mobile)).getError());
        type(login, R.id.et_email_mobile, "9000000006");
        // A valid mobile with an empty password is flagged on the password field instead.
        type(login, R.id.et_password, "");
        settle();
        login.findViewById(R.id.login_btn).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.et_password)).getError());
        settle();
        // Neither attempt sent a request, so both checks run before any network call.
        assertEquals(0, backend.requestCount());
    }

    @Test
    public void eyeIconsShowAndHideThePassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText password = login.findViewById(R.id.et_password);
        // Tapping the hide icon shows the typed characters and brings up the other icon.
        login.findViewById(R.id.img_view_password_hide).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(View.VISIBLE, login.findViewById(R.id.img_view_password).getVisibility());
        settle();
        // Tapping the second icon masks the text again and hides that icon, so only one of the two
        // icons is shown at a time.
        login.findViewById(R.id.img_view_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.GONE, login.findViewById(R.id.img_view_password).getVisibility());
    }

    @Test
    public void forgotPasswordSendsAndClosesTheDialog() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Tapping the forgot-password text opens an AlertDialog whose fields are reached through
        // the dialog, not the activity.
        login.findViewById(R.id.txt_password).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_email)).setText("not-an-email");
        ((EditText) dialog.findViewById(R.id.input_mobile)).setText("9000000006");
        // A malformed email is flagged on the email field even though the mobile is valid.
        dialog.findViewById(R.id.submit).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.input_email)).getError());
        settle();
        // The malformed email kept the request from being sent.
        assertEquals(0, backend.requestCount());
        ((EditText) dialog.findViewById(R.id.input_email)).setText("retailer@example.com");
        dialog.findViewById(R.id.submit).performClick();
        // After a valid email is sent, the dialog closes and a toast names the address.
        await(() -> !dialog.isShowing());
        assertEquals("Password has been sent to retailer@example.com", ShadowToast.getTextOfLatestToast());
    }
}
