package fenmetia.com.KushalRechargeDuniya.activity;

import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;

/**
 * Changes the user's pin: the password form sending the pin.
 */
public class ResetPinActivity extends ResetPasswordActivity {

    public ResetPinActivity() {
        what = "Pin";
    }

    @Override
    protected void send(CommonAsyncTask task, String iv, String encryptedData) {
        task.resetPin(iv, encryptedData, "reset");
    }
}
