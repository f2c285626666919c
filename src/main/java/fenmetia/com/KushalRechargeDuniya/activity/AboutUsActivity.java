/*
 * Shows the about page by filling the shared text-page layout with the about-us title and body
 * from string resources.
 */
package fenmetia.com.KushalRechargeDuniya.activity;

import fenmetia.com.KushalRechargeDuniya.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * About the app.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two findViewById calls, which search only the current
        // content view.
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.page_title)).setText(R.string.about_us);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.about_us_text);
    }
}
