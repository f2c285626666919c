package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A complaint about one of the retailer's transactions.
 */
public class RetailerComplaintActivity extends AppCompatActivity {
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_qwuey)
    EditText etQwuey;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_complaint);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.float_back, R.id.btn_submit})
    public void Click(View view) {
    }
}
