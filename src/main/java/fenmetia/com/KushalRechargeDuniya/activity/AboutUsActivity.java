package fenmetia.com.KushalRechargeDuniya.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * About the app.
 */
public class AboutUsActivity extends AppCompatActivity {
}
