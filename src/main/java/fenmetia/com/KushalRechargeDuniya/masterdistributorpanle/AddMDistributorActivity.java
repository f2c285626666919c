package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The master distributor's form to add a distributor under them.
 */
public class AddMDistributorActivity extends AppCompatActivity {
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_ammount)
    EditText inputAmmount;
    @BindView(R.id.input_moblie)
    EditText inputMoblie;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_address)
    EditText inputAddress;
    @BindView(R.id.input_margin_rates)
    EditText inputMarginRates;
    @BindView(R.id.checkb)
    CheckBox checkb;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.input_key_limits)
    EditText inputKeyLimits;
    @BindView(R.id.img_contact)
    ImageView imgContact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mdistributor);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login, R.id.img_contact})
    public void submit(View view) {
    }
}
