/*
 * Collects a new distributor's details, validates them and sends them encrypted to the server on
 * behalf of the stored user. On success it moves to the master distributor home and closes. The
 * contact icon opens the contact picker, and onActivityResult writes the first phone number of the
 * picked contact into the mobile field. Submit clicks and contact clicks share one handler that
 * switches on the view id, and the user id and token read in onCreate go into each request.
 */
package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.R;

import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.DataForDistributorAdd;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;
import fenmetia.com.KushalRechargeDuniya.util.Validations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
 * The master distributor's form to add a distributor under them.
 */
public class AddMDistributorActivity extends AppCompatActivity implements ApiResponse {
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
    private Context context;
    private int uid;
    private String token;
    /**
     * Both are set anew on every submit; the IV sent with the data is the one the data was
     * encrypted with.
     */
    private String encryptedData;
    private String iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mdistributor);
        ButterKnife.bind(this);
        context = this;
        // Same 10-character cap on the mobile field as AddRetailerActivity.
        inputMoblie.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // When no user JSON is stored, uid keeps its default 0 and token stays null, and requests
        // carry those values.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            LoginDataAfterDecryption user = AppController.getInstance().getGson().fromJson(
                    AppController.getInstance().getPreference().getString("user_json", ""), LoginDataAfterDecryption.class);
            uid = user.getUserId();
            token = user.getToken();
        }
    }

    @OnClick({R.id.login, R.id.img_contact})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.login:
                if (isValid()) {
                    addDistributorProcess();
                }
                break;
            case R.id.img_contact:
                // Request code 1 is the code onActivityResult checks for.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                break;
        }
    }

    /**
     * Fills the mobile field from the picked contact as AddRetailerActivity does: a leading "0" or
     * "+" with a two-digit country code is dropped, then all whitespace.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Results for other request codes, and a cancelled picker, are ignored.
        if (reqCode != 1 || resultCode != Activity.RESULT_OK) {
            return;
        }
        Cursor cur = managedQuery(data.getData(), null, null, null, null);
        // Only a contact that has a phone number is read; otherwise the field is left as it was.
        if (cur.moveToFirst() && cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
            String id = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            // Looks up the phone rows of that contact by its id; only the first row's number
            // column, data1, is used.
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
            phones.moveToFirst();
            String contactNumber = phones.getString(phones.getColumnIndex("data1"));
            phones.close();
            // Worked examples: "0 12345 67890" loses the 0 and its spaces to give 1234567890, and
            // "+12 345 678 9012" loses its first three characters and its spaces to give
            // 3456789012. A number starting with neither character leaves the field unchanged.
            if (contactNumber.startsWith("0")) {
                inputMoblie.setText(contactNumber.substring(1).replaceAll("\\s+", ""));
            } else if (contactNumber.startsWith("+")) {
                inputMoblie.setText(contactNumber.substring(3).replaceAll("\\s+", ""));
            }
        }
    }

    /**
     * The && chain stops at the first failing field, so later fields are not checked on that pass.
     * Margin rates, key limits and the checkbox have no check.
     */
    private boolean isValid() {
        return Validations.isFieldNotEmpty(inputName)
                && Validations.isFieldNotEmpty(inputAmmount)
                && Validations.isValidMobile(inputMoblie)
                && Validations.isValidEmail(inputEmail)
                && Validations.isFieldNotEmpty(inputAddress);
    }

    private void addDistributorProcess() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", uid);
            jsonObject.put("Name", inputName.getText().toString());
            // The field bound as inputAmmount is sent under the CompanyName key.
            jsonObject.put("CompanyName", inputAmmount.getText().toString());
            jsonObject.put("Mobile", inputMoblie.getText().toString());
            jsonObject.put("Email", inputEmail.getText().toString());
            jsonObject.put("Address", inputAddress.getText().toString());
            jsonObject.put("MarginRates", inputMarginRates.getText().toString());
            jsonObject.put("KeyLimits", inputKeyLimits.getText().toString());
            // Sent as a JSON boolean, not as a string.
            jsonObject.put("Checked", checkb.isChecked());
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When offline, the request is skipped and only a toast is shown.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).addMDDistributor(iv, encryptedData, "addMDDistributor");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, String responseType) {
        // Replies with any other tag are ignored.
        if (responseType.equalsIgnoreCase("addMDDistributor")) {
            DataForOperator dataForOperator = (DataForOperator) response;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String decryptedData = null;
                try {
                    // Decrypts with the IV the reply carries, not the one this form sent.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataForOperator.getData(), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), dataForOperator.getIv());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                DataForDistributorAdd added = AppController.getInstance().getGson().fromJson(decryptedData, DataForDistributorAdd.class);
                Toast.makeText(context, added.getMessage(), Toast.LENGTH_SHORT).show();
                // finish closes the form, so Back from the home screen does not return to it.
                startActivity(new Intent(context, MDistributorHome.class));
                finish();
            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
