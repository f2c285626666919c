/*
 * Runs the retailer screen that submits a mobile recharge or, for bill-pay operators, fetches a
 * bill and then pays it. onCreate binds the views, reads the operator and prefill values from the
 * launching Intent, then reads user id, token and balance from the stored login JSON. submitClick
 * routes every tap: a recharge or bill fetch builds a JSON request, encrypts it with a fresh IV
 * and hands it to CommonAsyncTask. Replies come back through getResponse, keyed by the tag strings
 * "makeRecharge" and "fetchBillInfo", so the tag each request passes must match those branches.
 * The fields iv, encryptedData, mobileNo and ammount carry state between these steps.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.FetchBillNewData;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;
import fenmetia.com.KushalRechargeDuniya.util.MyTextView;
import fenmetia.com.KushalRechargeDuniya.util.Validations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiResponse so that CommonAsyncTask can hand each parsed server reply back through
 * getResponse.
 */
public class RetailerRechargeActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Passed to startActivityForResult for the contact picker and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;

    /**
     * ButterKnife fills these view fields during onCreate through the generated binding class, so
     * they are null until ButterKnife.bind has run.
     */
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.operator_image)
    ImageView operatorImage;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.phone_book)
    ImageView phoneBook;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.view_plan)
    TextView viewPlan;
    @BindView(R.id.image_operator)
    ImageView imageOperator;
    @BindView(R.id.selectOperator)
    EditText selectOperator;
    @BindView(R.id.operator)
    ImageView operator;
    @BindView(R.id.browse_plan)
    AppCompatButton browsePlan;
    @BindView(R.id.recharge_offer)
    AppCompatButton rechargeOffer;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.fetchBill)
    TextView fetchBill;
    @BindView(R.id.CustomerName)
    MyTextView CustomerName;
    @BindView(R.id.bill_due_date)
    MyTextView billDueDate;
    @BindView(R.id.amount_payble)
    MyTextView amountPayble;
    @BindView(R.id.mob_number)
    MyTextView mobNumber;
    @BindView(R.id.ll_loan)
    LinearLayout llLoan;
    /**
     * message keeps the last server message, which the toast and the success popup both show.
     */
    private String optId, name,message,ROfferCode;
    private String opImage, ammount, mobileNo, rechargePlanCode, rechargeId;
    private ProgressDialog pd;
    /**
     * Stays 0.0 when no stored login JSON exists, because getUserData only assigns it when
     * user_json is non-empty.
     */
    private double balance;
    private String token;
    private int uid;
    /**
     * fetchBillData sets iv and encryptedData, and fetchBillInformation then reads them from these
     * fields, so that order must be kept.
     */
    private String iv, encryptedData, decryptedData;
    private Context context;

    /**
     * Builds the bill request from the user id, number, operator and token, encrypts it with a new
     * 16-character IV, and sends it. If encryption throws, encryptedData keeps whatever value it
     * held before, and the send still goes ahead.
     */
    private void fetchBillData(String rechargeNo) {
        iv = CryptLib.generateRandomIV(16);


        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("RechargeNo", rechargeNo);
            object.put("OperatorId", optId);
            object.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The key comes from CryptLib.SHA256 with length 16. prepareRecharge and the reply
            // decryption in getResponse use the same derivation, so all three must stay in step.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        fetchBillInformation();

    }

    /**
     * If the device is offline, this only shows a toast. The "fetchBillInfo" tag selects the bill
     * branch in getResponse.
     */
    private void fetchBillInformation() {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).fetchBillInfo(iv, encryptedData, "fetchBillInfo");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps text in an HTML font tag for Html.fromHtml. For example, ("Customer Name : ",
     * "#27A1CA") gives "<font color=#27A1CA>Customer Name : </font>".
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Must run after ButterKnife.bind because it changes button visibility. If rechargeId is
     * missing, equalsIgnoreCase throws a NullPointerException; the catch absorbs it and the layout
     * keeps its default visibility.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            optId = intent.getStringExtra("optId");
            name = intent.getStringExtra("name");
            opImage = intent.getStringExtra("operatorImage");
            ROfferCode = intent.getStringExtra("ROfferCode");
            ammount = intent.getStringExtra("amount");
            mobileNo = intent.getStringExtra("MobileNo");
            rechargePlanCode = intent.getStringExtra("rechargePlanCode");
            rechargeId = intent.getStringExtra("rechargeId");

        }
        try {
            // A rechargeId of "0" shows offers and plan browsing. "2" switches to bill-pay mode.
            // Any other value hides both buttons.
            if (rechargeId.equalsIgnoreCase("0")) {
                rechargeOffer.setVisibility(View.VISIBLE);
                browsePlan.setVisibility(View.VISIBLE);

            } else if (rechargeId.equalsIgnoreCase("2")) {
                rechargeOffer.setVisibility(View.GONE);
                browsePlan.setVisibility(View.GONE);
                fetchBill.setVisibility(View.VISIBLE);
                btnRecharge.setText("PAY BILL");
            } else {
                rechargeOffer.setVisibility(View.GONE);
                browsePlan.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Offline, this re-enables the recharge button that submitClick disabled. Online, the button
     * stays disabled until getResponse handles the reply.
     */
    private void sendRecharge(String iv, String encryptedData) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).makeRecharge(iv, encryptedData, "makeRecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            btnRecharge.setClickable(true);
        }
    }

    @SuppressLint("SetTextI18n")
    private void getUserData() {

        // The login JSON is parsed only when the preference is non-empty; otherwise uid, token and
        // balance keep their defaults.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
            balance = loginData.getBalance();
        }

        // Uses name, ammount, mobileNo and opImage, so it depends on getIntentData having run
        // first.
        try {
            selectOperator.setText(name);
            operatorName.setText(name);
            etAmount.setText(ammount);
            etMobile.setText(mobileNo);
            // Java's double-to-string rules apply here, so a balance of 150.5 shows as "₹150.5"
            // and a balance of 100 shows as "₹100.0".
            myBalance.setText("₹" + balance);
            // Caps input at 10 characters, which matches the exact 10-digit check in submitClick.
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});


            // The same logo is loaded into both the header and the form image by appending opImage
            // to a fixed base path.
            Picasso.with(context)
                    .load("http://www.operator-images.example/includes/img/operator/" + opImage)
                    .into(operatorImage);


            Picasso.with(context)
                    .load("http://www.operator-images.example/includes/img/operator/" + opImage)
                    .into(imageOperator);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike fetchBillData, this keeps the IV in a local variable and passes it and the ciphertext
     * straight to sendRecharge. The amount and number come from the fields that submitClick
     * refreshed from the screen just before.
     */
    private void prepareRecharge() {
        String iv = CryptLib.generateRandomIV(16);

        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("RechargeNo", mobileNo);
            object.put("Amount", ammount);
            object.put("OperatorId", optId);
            object.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sendRecharge(iv, encryptedData);
    }

    /**
     * The checks short-circuit, so the first one that fails stops the others from running.
     */
    private boolean isValid() {
        return Validations.isValidMobile(etMobile) && Validations.isFieldNotEmpty(selectOperator) && Validations.isFieldNotEmpty(etAmount);
    }

    /**
     * Checks only the number, which is all the offer and plan screens need before they open.
     */
    private boolean isValidMobileNo() {
        if (!Validations.isValidMobile(etMobile)) {
            return false;
        }
        return true;

    }

    /**
     * Shown only after a successful recharge. The dialog cannot be cancelled, so the user must
     * press its button, which opens HistoryActivity and then dismisses the dialog.
     */
    private void openPopup() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(layout);

        TextView login = layout.findViewById(R.id.login);
        TextView recharge = layout.findViewById(R.id.rechargestatus);

        recharge.setText(message);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HistoryActivity.class));
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Status "1" means success and "0" means failure. Any other status changes nothing; for a
     * recharge, that leaves the button disabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object object, String tag) {
        if (tag.equalsIgnoreCase("makeRecharge")) {
            DataForOperator dataForOperator = (DataForOperator) object;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                btnRecharge.setClickable(true);
                openPopup();
            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                btnRecharge.setClickable(true);

            }
        } else if (tag.equalsIgnoreCase("fetchBillInfo")) {
            DataForOperator dataForOperator = (DataForOperator) object;
            // A successful bill reply carries its own encrypted payload and IV. These are
            // decrypted with the shared key and then mapped by Gson onto FetchBillNewData.
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                String data = dataForOperator.getData();
                String iv = dataForOperator.getIv();
                try {

                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);

                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                FetchBillNewData fetchBillNewData = gson.fromJson(mJson, FetchBillNewData.class);

                // The fetched amount fills the amount field. Turning off touch focus on the number
                // keeps the billed number fixed, while the amount stays editable.
                etAmount.setText(fetchBillNewData.getAmount());
                etMobile.setText(mobileNo);

                llLoan.setVisibility(View.VISIBLE);

                // The four labels get a coloured prefix, and the fetched value is appended after a
                // space before HTML rendering.
                String customer = getColoredSpanned("Customer Name : ", "#27A1CA");
                String billdate = getColoredSpanned("Bill Due Date : ", "#27A1CA");
                String amtpay = getColoredSpanned("Amount Payable : ", "#27A1CA");
                String mobno = getColoredSpanned("Mobile Number : ", "#27A1CA");

                CustomerName.setText(Html.fromHtml(customer + ' ' + fetchBillNewData.getName()));
                billDueDate.setText(Html.fromHtml(billdate + ' ' + fetchBillNewData.getDueDate()));
                amountPayble.setText(Html.fromHtml(amtpay + ' ' + fetchBillNewData.getAmount()));
                mobNumber.setText(Html.fromHtml(mobno + ' ' + fetchBillNewData.getMobile()));
                etAmount.setText(fetchBillNewData.getAmount());
                etMobile.setFocusableInTouchMode(false);
                etAmount.setFocusableInTouchMode(true);

            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles the contact picker. It reads the picked contact's id and HAS_PHONE_NUMBER, and only
     * when that flag is "1" does it query the phone rows for that contact and take the first
     * number.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case REQUEST_CODE_PICK_CONTACTS:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor cursor = managedQuery(contactData, null, null, null, null);

                    if (cursor.moveToFirst()) {
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(BaseColumns._ID));

                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            phones.moveToFirst();

                            String contactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            phones.close();

                            // A leading "0" is dropped and whitespace removed, so "0987 654 3210"
                            // becomes "9876543210". A leading "+" drops three characters, so "+91
                            // 98765 43210" becomes "9876543210".
                            if (contactNumber.startsWith("0")) {
                                contactNumber = contactNumber.substring(1, contactNumber.length());
                                contactNumber = contactNumber.replaceAll("\\s+", "").trim();

                                etMobile.setText(contactNumber);
                            } else if (contactNumber.startsWith("+")) {
                                contactNumber = contactNumber.substring(3, contactNumber.length());
                                contactNumber = contactNumber.replaceAll("\\s+", "").trim();

                                etMobile.setText(contactNumber);
                            } else if (contactNumber.startsWith("")) {
                                contactNumber = contactNumber.substring(0, contactNumber.length());
                                contactNumber = contactNumber.replaceAll("\\s+", "").trim();

                                etMobile.setText(contactNumber);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The content view is set and bound before context is assigned and before the two setup
     * methods touch any views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_recharge);
        ButterKnife.bind(this);
        context = this;
        getIntentData();
        getUserData();
    }

    /**
     * ButterKnife routes all six clickable views here, and the switch picks the action by view id.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.float_back, R.id.phone_book, R.id.btn_recharge, R.id.browse_plan, R.id.recharge_offer, R.id.fetchBill})
    public void submitClick(View view) {
        switch (view.getId()) {
            case R.id.float_back:
                onBackPressed();
                finish();
                break;
            // Forwards the operator details as extras so the offer screen can show and return a
            // matching plan.
            case R.id.recharge_offer:
                mobileNo = etMobile.getText().toString();
                if (isValidMobileNo()) {
                    startActivity(new Intent(context, ROfferActivity.class).putExtra("rechargePlanCode", rechargePlanCode)
                            .putExtra("mobileNo", mobileNo).putExtra("operatorName", name).putExtra("optId", optId).putExtra("ROfferCode", ROfferCode).putExtra("rechargeId", rechargeId).putExtra("operatorImage", opImage));
                }
                break;
            case R.id.btn_recharge:
                // Reads the current screen values into the fields that prepareRecharge sends.
                ammount = etAmount.getText().toString();
                mobileNo = etMobile.getText().toString();
                if (isValid()) {
                    // Requires exactly 10 characters. Disabling the button blocks repeat submits
                    // until the reply or the offline path re-enables it.
                    if (mobileNo != null && mobileNo.length() >= 10 && mobileNo.length() <= 10) {
                        btnRecharge.setClickable(false);
                        prepareRecharge();
                    } else {
                        Toast.makeText(context, "Please enter 10 digit Mobile No", Toast.LENGTH_LONG).show();
                    }
                }

                break;
            case R.id.phone_book:
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);
                break;
            case R.id.browse_plan:
                mobileNo = etMobile.getText().toString();
                if (isValidMobileNo()) {
                    startActivity(new Intent(context, BowsePlanActivity.class).putExtra("rechargePlanCode", rechargePlanCode)
                            .putExtra("mobileNo", mobileNo).putExtra("operatorName", name).putExtra("optId", optId).putExtra("operatorImage", opImage).putExtra("rechargeId", rechargeId));
                }
                break;

            // The number goes straight to the bill request without the mobile-number check the
            // other actions use.
            case R.id.fetchBill:
                mobileNo= etMobile.getText().toString();
                fetchBillData(mobileNo);

                break;
        }
    }
}
