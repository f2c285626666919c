/*
 * Changes a stored credential of the logged-in user. The form takes the old value and the new one
 * twice and checks them. It then puts them with the user id and token into JSON, encrypts that
 * with a fresh IV and hands both to CommonAsyncTask. The reply comes back through getResponse
 * under the "reset" tag. The field what and the send method are the two points a subclass changes:
 * ResetPinActivity sets what to "Pin" in its constructor and sends through resetPin instead.
 */
package fenmetia.com.KushalRechargeDuniya.activity;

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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the user's password: the old one and the new one typed twice.
 */
public class ResetPasswordActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_confirm)
    EditText etConfirm;
    /** What is changed: names the request keys (Old..., New...) and the hints. */
    protected String what = "Password";
    private Context context;
    /**
     * uid and token are filled from the saved login in onCreate; without one they keep their
     * defaults, 0 and null.
     */
    private int uid;
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must come before the setText and setHint calls below, which use the bound views.
        ButterKnife.bind(this);
        context = this;
        // what is read after construction, so a value set in a subclass constructor already
        // applies: with "Pin" the title is "Reset Pin" and the first hint "Old pin".
        txtTitle.setText("Reset " + what);
        etOld.setHint("Old " + what.toLowerCase());
        etNew.setHint("New " + what.toLowerCase());
        etConfirm.setHint("Confirm new " + what.toLowerCase());
        // The saved login is kept as JSON under user_json and is parsed only when that preference
        // is non-empty.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            uid = dataAfterDecryption.getUserId();
            token = dataAfterDecryption.getToken();
        }
    }

    private boolean isValid() {
        // The checks stop at the first empty field, so only that one is reported; the match check
        // runs only once all three are filled.
        if (!Validations.isFieldNotEmpty(etOld) || !Validations.isFieldNotEmpty(etNew) || !Validations.isFieldNotEmpty(etConfirm)) {
            return false;
        } else if (!etNew.getText().toString().equals(etConfirm.getText().toString())) {
            etConfirm.setError("Does not match the new " + what.toLowerCase());
            etConfirm.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        if (isValid()) {
            // A new IV for each submit; the same value encrypts the payload and is sent beside it.
            String iv = CryptLib.generateRandomIV(16);
            String encryptedData = null;
            JSONObject json = new JSONObject();
            try {
                json.put("userId", uid);
                // The keys are built from what: "OldPassword" and "NewPassword" here, "OldPin" and
                // "NewPin" in the pin form. The confirm value is not sent.
                json.put("Old" + what, etOld.getText().toString());
                json.put("New" + what, etNew.getText().toString());
                json.put("Token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Without a connection nothing is sent and only a toast shows; the typed values stay
            // in the form.
            if (ConnectionDetector.isConnectingToInternet(context)) {
                send(new CommonAsyncTask(context), iv, encryptedData);
            } else {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * ResetPinActivity overrides this to call resetPin; both pass the "reset" tag that getResponse
     * checks.
     */
    protected void send(CommonAsyncTask task, String iv, String encryptedData) {
        task.resetPassword(iv, encryptedData, "reset");
    }

    @Override
    public void getResponse(Object obj, String request) {
        // Replies under other tags are ignored. The server message is shown either way, and the
        // screen closes only on status "1", so a failed change leaves the form open for another
        // try.
        if (request.equalsIgnoreCase("reset")) {
            DataForOperator dataForOperator = (DataForOperator) obj;
            Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_LONG).show();
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                finish();
            }
        }
    }
}
