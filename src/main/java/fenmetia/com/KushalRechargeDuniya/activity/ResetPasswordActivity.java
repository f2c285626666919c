package fenmetia.com.KushalRechargeDuniya.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Changes the user's password.
 */
public class ResetPasswordActivity extends AppCompatActivity {
}
