/*
 * Collects a new retailer's details, encrypts them and sends them to the server, then shows the
 * server's reply. onCreate binds the views, caps the mobile field and loads the logged-in user's
 * id and token from stored preferences. A login click validates the form, builds a JSON request
 * and encrypts it with a fresh IV into the encryptedData and iv fields, then hands both to
 * CommonAsyncTask tagged "addRetailer". The result comes back through getResponse, which decrypts
 * it with the IV the server returns. An img_contact click opens the contact picker, and
 * onActivityResult copies the chosen phone number into the mobile field.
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
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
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

public class AddRetailerActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_ammount)
    EditText inputAmmount;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.input_moblie)
    EditText inputMoblie;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_address)
    EditText inputAddress;
    private Context context;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult to recognise the
     * contact picker's result.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;

    /**
     * uid, token and mobile are filled by getUserData from stored login data; if nothing is stored
     * they keep their Java defaults of 0 and null.
     */
    private int uid;
    private String token;
    private String mobile;
    /**
     * Written by addRetailerProcess and read by addRetailer, so for one submission the two must
     * run in that order.
     */
    private String encryptedData;
    private String decryptedData;
    private String iv;
    @OnClick({R.id.login, R.id.img_contact})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.login:
                // The request is built only after every check in isValid passes.
                if (isValid()) {
                    addRetailerProcess();
                }
                break;
            case R.id.img_contact:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_retailer);
        ButterKnife.bind(this);
        context = this;
        // A length filter of 10 stops typing past ten characters in the mobile field.
        InputFilter[] array = new InputFilter[1];
        int maxLength = 10;
        array[0] = new InputFilter.LengthFilter(maxLength);
        inputMoblie.setFilters(array);
        getUserData();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        String contactNumber = null;

        switch (reqCode) {
            case REQUEST_CODE_PICK_CONTACTS:
                if (resultCode == Activity.RESULT_OK) {
                    // data.getData() is the URI of the contact chosen in the picker; only the
                    // first row of its cursor is read.
                    Uri contactData = data.getData();
                    Cursor cur = managedQuery(contactData, null, null, null, null);
                    if (cur.moveToFirst()) {
                        String id = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Phone rows are queried only when HAS_PHONE_NUMBER is "1", and only the
                        // first phone row's "data1" value is used.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            contactNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            // Example: "0 98765 43210" loses its leading 0 to give "98765 43210",
                            // and removing all whitespace gives "9876543210". A number starting
                            // with neither "0" nor "+" leaves the mobile field unchanged.
                            if (contactNumber.startsWith("0")) {
                                String discNumber = contactNumber.substring(1, contactNumber.length());
                                String finalContact = discNumber.replaceAll("\\s+", "");
                                inputMoblie.setText(finalContact);
                            } else if (contactNumber.startsWith("+")) {
                                // drop the "+" and the two-digit country code
                                String discNumber = contactNumber.substring(3, contactNumber.length());
                                // Example: "+91 98765 43210" becomes " 98765 43210" after the cut,
                                // then "9876543210" once whitespace is stripped.
                                String finalContact = discNumber.replaceAll("\\s+", "");
                                inputMoblie.setText(finalContact);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks name, amount, mobile, email and address in that order and returns false at the first
     * one that Validations rejects.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(inputName)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputAmmount)) {
            return false;
        }
        if (!Validations.isValidMobile(inputMoblie)) {
            return false;
        }
        if (!Validations.isValidEmail(inputEmail)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputAddress)) {
            return false;
        }
        return true;
    }

    private void addRetailerProcess() {
        String Name = inputName.getText().toString();
        // The text of inputAmmount is sent under the "CompanyName" key.
        String CompanyName = inputAmmount.getText().toString();
        String Mobile = inputMoblie.getText().toString();
        String Email = inputEmail.getText().toString();
        String Address = inputAddress.getText().toString();
        // A new IV is made for each submission and kept in the field, so addRetailer sends the
        // same IV that encrypted this payload.
        iv = CryptLib.generateRandomIV(16);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", uid);
            jsonObject.put("Name", Name);
            jsonObject.put("CompanyName", CompanyName);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("Email", Email);
            jsonObject.put("Address", Address);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key comes from CryptLib.SHA256 over a fixed string, the same call getResponse
            // uses to decrypt. Exceptions are only printed, so on failure encryptedData keeps its
            // previous value and addRetailer still runs.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addRetailer();
    }

    private void addRetailer() {
        // The request goes out only when a connection is detected; otherwise a toast is shown and
        // nothing is sent.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // The "addRetailer" tag comes back as responseType in getResponse and selects the
            // branch that handles it.
            new CommonAsyncTask(context).addMDRetailer(iv, encryptedData, "addRetailer");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object response, String responseType) {
        // Responses with any other tag are ignored.
        if (responseType.equalsIgnoreCase("addRetailer")) {
            DataForOperator dataForOperator = (DataForOperator) response;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String data = dataForOperator.getData();
                // This local iv is the one the server returned and hides the field, so the reply
                // is decrypted with it, not with the request's IV.
                String iv = dataForOperator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The decrypted text is parsed as JSON into DataForDistributorAdd. Its message is
                // shown before MDistributorHome replaces this screen.
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                DataForDistributorAdd dataForDistributorAdd = gson.fromJson(mJson, DataForDistributorAdd.class);
                String message = dataForDistributorAdd.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, MDistributorHome.class);
                startActivity(intent);
                // finish removes this activity, so going back does not return to the filled form.
                finish();

            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getUserData() {
        // User data is read only when the "user_json" preference is non-empty; its content is
        // parsed as LoginDataAfterDecryption.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            Gson gson = AppController.getInstance().getGson();
            LoginDataAfterDecryption loginDataAfterDecryption = gson.fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginDataAfterDecryption.getUserId();
            mobile = loginDataAfterDecryption.getMobile();
            token = loginDataAfterDecryption.getToken();

        }
    }
}
