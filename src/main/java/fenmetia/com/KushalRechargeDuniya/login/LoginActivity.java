/*
 * Signs a user in. The login button validates the mobile and password fields, puts them into a
 * JSON object, and encrypts it with a fresh random IV. Both values go to CommonAsyncTask, which
 * reports back through getResponse with the tag "login". The forgot-password dialog follows the
 * same encrypt-and-send path with mobile and email under the tag "forgetPassword". On a successful
 * login, getResponse decrypts the reply with the IV the server returned, stores it as "user_json"
 * in preferences, reads the role id back, and opens the matching home screen.
 */
package fenmetia.com.KushalRechargeDuniya.login;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorMainActivity;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.MDistributorHome;
import fenmetia.com.KushalRechargeDuniya.model.DataForLogin;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.retailer.ERechargeNewActivity;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;
import fenmetia.com.KushalRechargeDuniya.util.Validations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the ApiResponse callback for its own CommonAsyncTask requests; the tag passed with
 * each request selects the branch taken in getResponse.
 */
public class LoginActivity extends AppCompatActivity implements ApiResponse {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.et_email_mobile)
    EditText etEmailMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_view_password)
    ImageView imgViewPassword;
    @BindView(R.id.txt_password)
    TextView txtPassword;
    @BindView(R.id.login_btn)
    AppCompatButton loginBtn;
    @BindView(R.id.sign_up)
    TextView signUp;
    @BindView(R.id.img_view_password_hide)
    ImageView imgViewPasswordHide;
    /**
     * Set to this activity in onCreate and used for CommonAsyncTask, toasts and intents.
     */
    private Context context;
    /**
     * Shared by both requests; each overwrites it just before sending.
     */
    private String encryptedData;
    /**
     * Plain JSON of the most recent successful login reply.
     */
    private String decryptedData;
    /**
     * Holds the forgot-password dialog so getResponse can dismiss it; stays null until
     * openDialogForGetPin runs.
     */
    private AlertDialog loginDialog;
    /**
     * Inputs inside the forgot-password dialog, reassigned each time the dialog is built and read
     * by isValidForgetField.
     */
    private EditText email, mobile;
    /**
     * Replaced by the stored "firebaseToken" preference at login time when that preference is
     * non-empty.
     */
    private String refreshed = "djjdfjfj";
    /**
     * Read back from the stored user after login; starts at 0, which matches none of the role
     * branches.
     */
    private int roleId;

    /**
     * Short-circuits, so the password check runs only once the email/mobile field passes; that
     * field is validated as a mobile number only.
     */
    private boolean isValid() {
        if (!Validations.isValidMobile(etEmailMobile)) {
            return false;
        } else if (!Validations.isFieldNotEmpty(etPassword)) {
            return false;
        }

        return true;
    }

    /**
     * Same early-exit order: email first, then mobile. It reads the dialog fields, so it only
     * works after openDialogForGetPin has assigned them.
     */
    private boolean isValidForgetField() {
        if (!Validations.isValidEmail(email)) {
            return false;
        } else if (!Validations.isValidMobile(mobile)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new dialog on every call and replaces loginDialog, email and mobile, so getResponse
     * dismisses the most recently opened dialog.
     */
    private void openDialogForGetPin() {
        loginDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.layout_dialog_forget_pin, null);
        loginDialog.setView(dialogView);
        TextView submit;
        email = dialogView.findViewById(R.id.input_email);
        mobile = dialogView.findViewById(R.id.input_mobile);
        submit = dialogView.findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before validation and sent as typed, with no trimming.
                String femail = email.getText().toString();
                String fmobile = mobile.getText().toString();

                if (isValidForgetField()) {
                    // A new IV for every request; it is sent alongside the ciphertext.
                    String iv = CryptLib.generateRandomIV(16);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("Mobile", fmobile);
                        jsonObject.put("Email", femail);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The key comes from CryptLib.SHA256 over a fixed string with 16 as its
                        // second argument. Login encryption and response decryption use the same
                        // derivation, so all three must change together.
                        encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Connectivity is checked only after encrypting; when offline this shows a
                    // toast and the dialog stays open.
                    if (ConnectionDetector.isConnectingToInternet(context)) {
                        CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
                        // The "forgetPassword" tag routes the reply to the second branch of
                        // getResponse.
                        commonAsyncTask.forgetPassword(iv, encryptedData, "forgetPassword");
                    } else {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Cancelable, so back or an outside tap closes the dialog without sending anything.
        loginDialog.setCancelable(true);
        loginDialog.show();
    }


    /**
     * Tags are compared ignoring case, and an unknown tag does nothing. Both branches cast the
     * model to DataForLogin, so CommonAsyncTask must deliver that type for these tags.
     */
    @Override
    public void getResponse(Object responseModel, String from) {
        if (from.equalsIgnoreCase("login")) {
            DataForLogin dataForLogin = (DataForLogin) responseModel;
            String status = dataForLogin.getStatus();
            // Status "1" is success and "0" shows the server's message; any other status does
            // nothing.
            if (status.equalsIgnoreCase("1")) {
                String dataafterEncryption = dataForLogin.getData();
                String ivLogin = dataForLogin.getIv();
                try {
                    // The reply carries its own IV, so decryption uses ivLogin rather than the IV
                    // sent with the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataafterEncryption, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), ivLogin);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                LoginDataAfterDecryption loginData = gson.fromJson(mJson, LoginDataAfterDecryption.class);
                String userStr = AppController.getInstance().getGson().toJson(loginData);
                // commit() writes synchronously, so the read just below sees the JSON stored here.
                AppController.getInstance().getPreferenceEditor().putString("user_json", userStr).commit();
                // The role is taken from the stored copy, not from loginData: serialize, save,
                // read back, deserialize.
                if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                    String jsonStr = AppController.getInstance().getPreference().getString("user_json", "");
                    LoginDataAfterDecryption loginDataUser = AppController.getInstance().getGson().fromJson(jsonStr, LoginDataAfterDecryption.class);
                    roleId = loginDataUser.getRoleId();
                }
                // Open the home screen that matches the user's role
                if (roleId == 6) {
                    startActivity(new Intent(context, ERechargeNewActivity.class));
                    // finish() takes the login screen off the back stack, so back does not return
                    // to it.
                    finish();
                } else if (roleId == 3) {
                    startActivity(new Intent(context, MDistributorHome.class));
                    finish();
                } else if (roleId == 4) {
                    startActivity(new Intent(context, DistributorMainActivity.class));
                    finish();
                }
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(context, dataForLogin.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (from.equalsIgnoreCase("forgetPassword")) {
            DataForLogin dataForLogin = (DataForLogin) responseModel;
            // Both statuses dismiss the dialog and show the server message. Any other status
            // leaves the dialog open.
            if (dataForLogin.getStatus().equalsIgnoreCase("1")) {
                loginDialog.dismiss();
                Toast.makeText(context, dataForLogin.getMessage(), Toast.LENGTH_LONG).show();
            } else if (dataForLogin.getStatus().equalsIgnoreCase("0")) {
                loginDialog.dismiss();
                Toast.makeText(context, dataForLogin.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the views can be found.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        context = LoginActivity.this;


    }

    @OnClick({R.id.login_btn, R.id.txt_password, R.id.sign_up, R.id.img_view_password, R.id.img_view_password_hide})
    public void submitButtonClick(View v) {
        // One handler serves all five bound views and dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.img_view_password:
                // The two eye icons swap visibility so exactly one shows: this one masks the
                // password, the other reveals it.
                imgViewPasswordHide.setVisibility(View.VISIBLE);
                imgViewPassword.setVisibility(View.GONE);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.img_view_password_hide:
                imgViewPassword.setVisibility(View.VISIBLE);
                imgViewPasswordHide.setVisibility(View.GONE);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.login_btn:
                String mobileOrEmail = etEmailMobile.getText().toString();
                String password = etPassword.getText().toString();
                if (!AppController.getPreferences("firebaseToken", "").equalsIgnoreCase("")) {
                    refreshed = AppController.getInstance().getPreference().getString("firebaseToken", "");
                }
                // Nothing is sent and no message appears here when validation fails.
                if (isValid()) {
                    String iv = CryptLib.generateRandomIV(16);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Login keys are "username" and "password"; the input goes in unchanged.
                        jsonObject.put("username", mobileOrEmail);
                        jsonObject.put("password", password);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (ConnectionDetector.isConnectingToInternet(context)) {
                        CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
                        // The "login" tag routes the reply to the first branch of getResponse.
                        commonAsyncTask.loginprocess(iv, encryptedData, "login");
                    } else {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.txt_password:
                // There is no break after this call, so control falls into the sign_up case, which
                // only breaks; sign_up has no action of its own.
                openDialogForGetPin();
            case R.id.sign_up:
                break;
        }
    }

}
