/*
 * Lets a retailer recharge a DTH account, or look up its bill, for the operator passed in the
 * launching intent. onCreate binds the views and reads the operator's id, name, image and ID
 * length bounds from the intent. It then loads the user id, token and balance from the stored
 * login JSON. Both the recharge button and the bill lookup build a JSON request and encrypt it
 * with a fresh IV from CryptLib.generateRandomIV(16). Each then hands the IV and ciphertext to
 * CommonAsyncTask under a key, and getResponse branches on that key when the result arrives. The
 * fields iv, encryptedData and mobileNo carry state from the building step to the sending and
 * response steps.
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
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

public class RetailerDthActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.ope_name)
    TextView opeName;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.op_image)
    ImageView opImage;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.view_plan)
    TextView viewPlan;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.image_operator)
    ImageView imageOperator;
    @BindView(R.id.selectOperator)
    EditText selectOperator;
    @BindView(R.id.operator)
    ImageView operator;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.fetchBillAmmount)
    TextView fetchBillAmmount;
    private Context context;
    private int uid;
    /**
     * iv and encryptedData are written by prepareRecharge or fetchBillData and read by the send
     * step. mindigit and maxdigit stay strings from the intent and are parsed on each recharge
     * click.
     */
    private String token, encryptedData, decryptedData, iv, ammount, mobileNo, operatorImage, name, optId, message, maxdigit, mindigit;
    private double user_balance;


    @BindView(R.id.CustomerName)
    MyTextView CustomerName;
    @BindView(R.id.amount_payble)
    MyTextView amountPayble;
    @BindView(R.id.balance_detail)
    MyTextView balanceDetail;
    @BindView(R.id.bill_message)
    MyTextView billMessage;
    @BindView(R.id.bill_due_date)
    MyTextView bill_due_date;
    @BindView(R.id.bill_number)
    MyTextView bill_number;

    @BindView(R.id.ll_dth_recharge)
    LinearLayout llDthRecharge;


    /**
     * Single click handler for three views, dispatched by view id. A recharge needs both fields
     * non-empty and a trimmed ID length within [mindigit, maxdigit]. For example, with bounds 10
     * and 11, "12345678901" passes and "123456789" shows the toast. The button is made unclickable
     * before sending, and getResponse or the offline branch of sendRecharge makes it clickable
     * again.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.btn_recharge, R.id.float_back, R.id.fetchBillAmmount})
    public void submitClick(View view) {
        switch (view.getId()) {

            case R.id.btn_recharge:
                ammount = etAmount.getText().toString();
                mobileNo = etMobile.getText().toString();

                // These are parsed before isValid runs, so mindigit and maxdigit must hold integer
                // strings even when the fields are empty.
                int mind = Integer.parseInt(mindigit);
                int maxd = Integer.parseInt(maxdigit);
                if (isValid()) {
                    if (mobileNo.trim().length() != 0 && mobileNo.trim().length() >= mind && mobileNo.trim().length() <= maxd) {
                        btnRecharge.setClickable(false);
                        prepareRecharge();
                    } else {
                        Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                    }

                }
                break;
            case R.id.float_back:
                onBackPressed();
                break;
            // The bill lookup needs only the ID. mobileNo is stored here because getResponse
            // writes it back into etMobile.
            case R.id.fetchBillAmmount:
                if (isValidDTHID()) {
                    mobileNo = etMobile.getText().toString();
                    fetchBillData(mobileNo);
                }


                break;
        }
    }

    /**
     * False when either the ID field or the amount field fails Validations.isFieldNotEmpty.
     */
    private boolean isValid() {
        boolean result = true;
        if (!Validations.isFieldNotEmpty(etMobile)
                || !Validations.isFieldNotEmpty(etAmount)) {
            result = false;
        }

        return result;
    }

    private boolean isValidDTHID() {
        boolean result = true;
        if (!Validations.isFieldNotEmpty(etMobile)) {
            result = false;
        }

        return result;
    }


    /**
     * Builds the recharge JSON, with Amount as the raw field text and OperatorId as the intent
     * string. It encrypts the JSON under a key from CryptLib.SHA256 with a new IV per request, and
     * the IV travels alongside the ciphertext.
     */
    private void prepareRecharge() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("RechargeNo", mobileNo);
            jsonObject.put("Amount", ammount);
            jsonObject.put("OperatorId", optId);
            jsonObject.put("Token", token);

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
        sendRecharge(iv, encryptedData);
    }

    /**
     * Posts only when ConnectionDetector reports a connection. When offline it makes the button
     * clickable again, since no response will arrive to do so.
     */
    private void sendRecharge(String iv, String encryptedData) {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).makeRecharge(iv, encryptedData, "makeRecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            btnRecharge.setClickable(true);
        }
    }

    /**
     * uid, token and balance come from the user_json preference only when that value is non-empty;
     * otherwise they keep 0, null and 0.0. A balance of 250.5 shows as "₹ 250.5". The operator
     * image is loaded into both image views.
     */
    private void getUserData() {
        // Reading from SharedPreferences
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String user_details = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption data = AppController.getInstance().getGson().fromJson(user_details, LoginDataAfterDecryption.class);
            uid = data.getUserId();
            token = data.getToken();
            user_balance = data.getBalance();
        }
        opeName.setText(name);
        selectOperator.setText(name);
        balance.setText("\u20b9" + " " + user_balance);

        Picasso.with(context)
                .load("http://www.topupportal.example/includes/img/operator/" + operatorImage)
                .into(opImage);
        Picasso.with(context)
                .load("http://www.topupportal.example/includes/img/operator/" + operatorImage)
                .into(imageOperator);

    }


    /**
     * Every extra is read as a string. optId is parsed to an int for the bill lookup but sent
     * as-is for a recharge.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            optId = intent.getStringExtra("optId");
            name = intent.getStringExtra("name");
            maxdigit = intent.getStringExtra("maxdigit");
            mindigit = intent.getStringExtra("mindigit");
            operatorImage = intent.getStringExtra("operatorImage");

        }
    }

    /**
     * Callback from CommonAsyncTask. The key picks the branch, and the response is cast to
     * DataForOperator in both branches. Status "1" means success and "0" means failure.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getResponse(Object response, String key) {
        if (key.equalsIgnoreCase("makeRecharge")) {
            DataForOperator dataForOperator = (DataForOperator) response;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                btnRecharge.setClickable(true);
                // Shows the server message in the non-cancelable dialog.
                openPopup();
            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                btnRecharge.setClickable(true);
            }
        } else if (key.equalsIgnoreCase("fetchBillInfo")) {
            // On success the data field is ciphertext. It is decrypted with the IV from the
            // response and the same derived key, then parsed into FetchBillNewData.
            DataForOperator dataForOperator = (DataForOperator) response;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {


                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                String cypher = dataForOperator.getData();
                String initvector = dataForOperator.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(cypher, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), initvector);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(decryptedData);

                Gson gson = new Gson();
                FetchBillNewData fetchDataForbill = gson.fromJson(jsonElement, FetchBillNewData.class);


                // Prefills the amount with the bill amount, restores the ID and reveals the bill
                // details panel.
                etAmount.setText(fetchDataForbill.getAmount());
                etMobile.setText(mobileNo);
                llDthRecharge.setVisibility(View.VISIBLE);
                // Each label is wrapped in a font tag by getColoredSpanned and rendered with
                // Html.fromHtml together with its value.
                String customernamee = getColoredSpanned("Customer Name : ", "#27A1CA");
                String balans = getColoredSpanned("Balance : ", "#27A1CA");
                String amountPbl = getColoredSpanned("Amount Payable : ", "#27A1CA");

                String msg = getColoredSpanned("Message : ", "#27A1CA");
                String duedate = getColoredSpanned("Bill Due Date : ", "#27A1CA");
                String billno = getColoredSpanned("Bill Number : ", "#27A1CA");


                CustomerName.setText(Html.fromHtml(customernamee + " " + fetchDataForbill.getName()));
                amountPayble.setText(Html.fromHtml(amountPbl + " " + fetchDataForbill.getAmount()));
                balanceDetail.setText(Html.fromHtml(balans + " " + fetchDataForbill.getBalance()));
                billMessage.setText(Html.fromHtml(msg + " " + fetchDataForbill.getMessage()));
                bill_due_date.setText(Html.fromHtml(duedate + " " + fetchDataForbill.getDueDate()));
                bill_number.setText(Html.fromHtml(billno + " " + fetchDataForbill.getBillNumber()));


            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }


        }

    }


    /**
     * The order matters. Views must be bound before getUserData writes to them, and getIntentData
     * must run first so that name and operatorImage are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_dth);
        ButterKnife.bind(this);
        context = this;
        getIntentData();
        getUserData();
    }

    /**
     * The dialog cannot be closed by back or by an outside touch. Its login view opens
     * HistoryActivity and dismisses the dialog.
     */
    private void openPopup() {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(dialogView);
        TextView login = dialogView.findViewById(R.id.login);
        TextView rechargestatus = dialogView.findViewById(R.id.rechargestatus);

        rechargestatus.setText(message);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HistoryActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Same as prepareRecharge but without Amount, and with OperatorId parsed as an int, so optId
     * must be numeric. Writes the iv and encryptedData fields that fetchBillInformation then
     * sends.
     */
    private void fetchBillData(String mobileNo) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("RechargeNo", mobileNo);
            jsonObject.put("OperatorId", Integer.parseInt(optId));
            jsonObject.put("Token", token);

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
        fetchBillInformation();
    }

    /**
     * Sends under the key "fetchBillInfo", which getResponse matches case-insensitively.
     */
    private void fetchBillInformation() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).fetchBillDetail(iv, encryptedData, "fetchBillInfo");
        } else
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }


    /**
     * For example, ("Balance : ", "#27A1CA") gives <font color=#27A1CA>Balance : </font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }


    /**
     * Caps the DTH ID input length by a case-insensitive match on the exact operator name. A name
     * not listed leaves the existing filters unchanged.
     */
    private void setEditTextLength() {
        if (name.equalsIgnoreCase("AIRTEL DTH")) {
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (name.equalsIgnoreCase("Big TV")) {
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (name.equalsIgnoreCase("Dish TV")) {
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (name.equalsIgnoreCase("Sun Direct")) {
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (name.equalsIgnoreCase("Tata Sky")) {
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (name.equalsIgnoreCase("Videocon D2H")) {
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }


    }


}
