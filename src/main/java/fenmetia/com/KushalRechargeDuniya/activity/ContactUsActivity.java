package fenmetia.com.KushalRechargeDuniya.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * How to reach support.
 */
public class ContactUsActivity extends AppCompatActivity {
}
