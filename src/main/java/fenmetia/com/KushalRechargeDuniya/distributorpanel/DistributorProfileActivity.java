/*
 * Shows the logged-in user's name, mobile, email and balance. The values come from the user_json
 * preference, parsed with the shared Gson. Nothing is fetched from the server, so they are
 * whatever is saved there.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The stored user's details.
 */
public class DistributorProfileActivity extends AppCompatActivity {
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.mob_number)
    TextView mobNumber;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.my_balance)
    TextView myBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_profile);
        // Binding must come before the views are filled below.
        ButterKnife.bind(this);
        // With no saved login, the four views keep their layout text.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            userName.setText(dataAfterDecryption.getName());
            mobNumber.setText("Mobile: " + dataAfterDecryption.getMobile());
            userEmail.setText("Email: " + dataAfterDecryption.getEmail());
            // Each line gets its label prefix here, so a balance of 250 shows as "Balance: 250".
            myBalance.setText("Balance: " + String.valueOf(dataAfterDecryption.getBalance()));
        }
    }
}
