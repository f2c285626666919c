package fenmetia.com.KushalRechargeDuniya.activity;

/**
 * Changes the user's pin: the password form sending the pin.
 */
public class ResetPinActivity extends ResetPasswordActivity {
}
