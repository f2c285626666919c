/*
 * Files a complaint about one transaction. onCreate takes the transaction id and a suggested
 * amount from the intent and loads the user id and token from user_json. On submit, both fields
 * are checked; sendComplaint then encrypts userId, TransactionId, Amount, Query and Token under a
 * fresh IV and sends them with the tag addComplaint. The reply's message is always shown, and the
 * screen closes only on success, so a refused complaint keeps what was typed.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;
import fenmetia.com.KushalRechargeDuniya.util.Validations;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A complaint about one of the retailer's transactions: the transaction id comes in the intent,
 * the amount and the query are typed in.
 */
public class RetailerComplaintActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_qwuey)
    EditText etQwuey;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;
    private Context context;
    private int uid;
    /**
     * The encrypted body of the last submit; its IV is local to sendComplaint.
     */
    private String token, transactionId, encryptedData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_complaint);
        ButterKnife.bind(this);
        context = this;
        // The transaction id is neither shown nor editable. It is sent exactly as received, or
        // null if absent.
        transactionId = getIntent().getStringExtra("transactionId");
        // The amount is only a starting value; what the field holds at submit time is what gets
        // sent.
        etAmount.setText(getIntent().getStringExtra("amount"));
        getUserData();
    }

    private void getUserData() {
        // With nothing stored, uid stays 0 and token null.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String user_json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(user_json, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
        }
    }

    private boolean isValid() {
        // The amount is checked before the query, and the first field that fails stops the check.
        if (!Validations.isFieldNotEmpty(etAmount)) {
            return false;
        } else if (!Validations.isFieldNotEmpty(etQwuey)) {
            return false;
        }
        return true;
    }

    private void sendComplaint() {
        // A fresh IV for every submit, passed along with the ciphertext.
        String iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("TransactionId", transactionId);
            // Both inputs are trimmed, so " 50 " is sent as "50".
            jsonObject.put("Amount", etAmount.getText().toString().trim());
            jsonObject.put("Query", etQwuey.getText().toString().trim());
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Same key derivation as the other screens: CryptLib.SHA256 with length 16.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When offline, a toast is shown, nothing is sent and the form stays filled.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).addComplaint(iv, encryptedData, "addComplaint");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object responseModel, String tag) {
        // Only the addComplaint reply is handled; any other tag is ignored.
        if (tag.equalsIgnoreCase("addComplaint")) {
            DataForOperator dataForOperator = (DataForOperator) responseModel;
            Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            // The status is compared with case ignored, and only "1" closes the screen.
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                finish();
            }
        }
    }

    @OnClick({R.id.float_back, R.id.btn_submit})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.float_back:
                // The back arrow discards the form without sending.
                finish();
                break;
            case R.id.btn_submit:
                // Nothing is sent unless isValid passes.
                if (isValid()) {
                    sendComplaint();
                }
                break;
        }
    }
}
