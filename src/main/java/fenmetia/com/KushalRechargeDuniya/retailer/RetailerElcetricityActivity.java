/*
 * Lets a retailer look up and pay a bill for an operator chosen on an earlier screen. onCreate
 * reads the operator id, name and image from the intent and the login data saved under user_json,
 * then shows the operator and balance. A fetchBillAmmount click encrypts the user id, K number,
 * operator id and token under a fresh IV and sends them with the tag "fetchBill". getResponse
 * decrypts the reply, fills and locks the form, and shows the bill panel. A btn_recharge click
 * validates the form, disables the button and sends the full encrypted payload as "makeRecharge";
 * that reply re-enables the button and, on status "1", opens a dialog leading to HistoryActivity.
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
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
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

public class RetailerElcetricityActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.opertaor_imag)
    ImageView opertaorImag;
    @BindView(R.id.et_kno)
    EditText etKno;
    @BindView(R.id.view_plan)
    TextView viewPlan;
    @BindView(R.id.et_account_no)
    EditText etAccountNo;
    @BindView(R.id.fetchBillAmmount)
    TextView fetchBillAmmount;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.operator)
    ImageView operator;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.ll_detail_bill_fetch)
    LinearLayout llDetailBillFetch;
    @BindView(R.id.CustomerName)
    MyTextView CustomerName;
    @BindView(R.id.bill_due_date)
    MyTextView billDueDate;
    @BindView(R.id.ammount_payble)
    MyTextView ammountPayble;
    @BindView(R.id.bill_number)
    MyTextView billNumber;
    @BindView(R.id.cutomerMobileNumber)
    EditText cutomerMobileNumber;
    /**
     * uid, token and balance come from getUserData, while optId, name and operatorImage come from
     * getIntentData.
     */
    private String name;
    private int uid;
    private String decryptedData, token;
    private double balance;
    private String optId;

    /**
     * Set by getResponse from the latest reply and shown by openPopup, so the popup always shows
     * the most recent message.
     */
    private String message;
    private Context context;
    private String operatorImage;
    /**
     * Each request overwrites iv and encryptedData, so they only ever hold the latest request.
     */
    private String iv, encryptedData;
    private ProgressDialog pd;

    /**
     * One handler serves three views, dispatched by id: float_back goes back, fetchBillAmmount
     * fetches a bill, and btn_recharge falls through to the recharge path.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.btn_recharge, R.id.fetchBillAmmount, R.id.float_back})
    public void submitClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_recharge) {
            if (id != R.id.fetchBillAmmount) {
                if (id == R.id.float_back) {
                    onBackPressed();
                }
                return;
            }
            String kno = etKno.getText().toString();
            // Only an empty K number is refused here, so a value made only of spaces still goes to
            // fetchBill.
            if (kno.length() == 0) {
                Toast.makeText(context, "Please Enter K. Number", Toast.LENGTH_SHORT).show();
                return;
            } else {
                fetchBill(kno);
                return;
            }
        }
        // The values are read before validation, exactly as typed, and are passed on as strings.
        String amount = etAmount.getText().toString();
        String kno = etKno.getText().toString();
        String custName = remark.getText().toString();
        String accountNo = etAccountNo.getText().toString();
        String custMobile = cutomerMobileNumber.getText().toString();

        if (isValid()) {
            // Blocks a second submit while a recharge is pending. It is re-enabled only by the
            // offline branch of sendRecharge or by a makeRecharge reply with status "0" or "1";
            // any other status leaves the button unclickable.
            btnRecharge.setClickable(false);
            prepareRecharge(amount, kno, custName, accountNo, custMobile);
        }
    }

    private void fetchBill(String kNumber) {
        // A new 16-character IV is made for every request and sent next to the ciphertext, so the
        // same payload never encrypts the same way twice.
        iv = CryptLib.generateRandomIV(16);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("RechargeNo", kNumber);
            // With org.json, putting a null value removes the key. A missing optId extra or a null
            // token therefore drops OperatorId or Token from the payload.
            jsonObject.put("OperatorId", optId);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The key comes from the same passphrase and SHA256 call as in prepareRecharge and
            // getResponse. Replies are decrypted with it, so all three must change together.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_KEY_PASSPHRASE", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        fetchBillData(iv, encryptedData);
    }

    private void fetchBillData(String iv, String encryptedData) {
        // When offline this does nothing visible, unlike sendRecharge, which shows a toast.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).fetchBillDetail(iv, encryptedData, "fetchBill");
        }
    }


    /**
     * Checks the K number, amount, remark (customer name) and mobile number, in that order, and
     * stops at the first empty one. The account number is not checked.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(etKno)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(etAmount)) {
            return false;
        }

        if (!Validations.isFieldNotEmpty(remark)) {
            return false;
        }

        if (!Validations.isFieldNotEmpty(cutomerMobileNumber)) {
            return false;
        }
        return true;
    }


    /**
     * Builds and sends the recharge payload with the same IV and key scheme as fetchBill. The
     * field values are sent as typed, as strings.
     */
    private void prepareRecharge(String amount, String rechargeNo, String custName, String accountNo, String custMobile) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("RechargeNo", rechargeNo);
            jsonObject.put("Amount", amount);
            jsonObject.put("AccountNo", accountNo);
            jsonObject.put("CustName", custName);
            jsonObject.put("CustMobile", custMobile);
            // As in fetchBill, a null optId or token drops its key from the payload instead of
            // sending a null.
            jsonObject.put("OperatorId", optId);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_KEY_PASSPHRASE", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sendRecharge(iv, encryptedData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife binds, binding must happen
        // before getUserData writes to the views, and getIntentData must run first because
        // getUserData shows name and operatorImage.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_elcetricity);
        ButterKnife.bind(this);
        context = this;
        getIntentData();
        getUserData();
    }

    private void getUserData() {

        // With no saved user_json, uid stays 0, token stays null and balance stays 0.0. Those
        // defaults are what later requests carry.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String user_json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(user_json, LoginDataAfterDecryption.class);
            this.uid = loginData.getUserId();
            this.token = loginData.getToken();
            balance = loginData.getBalance();
        }
        operatorName.setText(name);
        // The double is appended with its default formatting; for example, 150.5 shows as "₹
        // 150.5" and 100 shows as "₹ 100.0".
        myBalance.setText("\u20B9 " + balance);
        // The image name is appended to the URL; if the extra was missing, string concatenation
        // adds the text "null".
        Picasso.with(context).load("http://www.operatorimages.example/includes/img/operator/" + operatorImage).into(opertaorImag);

    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Extras that are absent return null, so the matching fields stay null.
        if (intent != null) {
            optId = intent.getStringExtra("optId");
            this.name = intent.getStringExtra("name");
            operatorImage = intent.getStringExtra("operatorImage");
        }
    }

    private void sendRecharge(String iv, String encryptedData) {
        // Only this offline branch re-enables the button at once. When online, the button waits
        // for getResponse.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).makeRecharge(iv, encryptedData, "makeRecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            btnRecharge.setClickable(true);
        }
    }

    /**
     * The dialog cannot be cancelled, so its login view is the only way out; it starts
     * HistoryActivity and then dismisses the dialog, and this activity stays on the stack.
     */
    private void openPopup() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(convertView);

        TextView login = convertView.findViewById(R.id.login);
        TextView rechargeStatus = convertView.findViewById(R.id.rechargestatus);
        rechargeStatus.setText(message);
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
     * Wraps the text in a font tag for Html.fromHtml. For example, ("Bill Number : ", "#27A1CA")
     * gives "<font color=#27A1CA>Bill Number : </font>".
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object object, String tag) {
        // The tag chooses the branch, compared without regard to case, and both branches cast the
        // reply to DataForOperator.
        if (tag.equalsIgnoreCase("makeRecharge")) {
            DataForOperator response = (DataForOperator) object;
            if (response.getStatus().equalsIgnoreCase("1")) {
                message = response.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                btnRecharge.setClickable(true);
                openPopup();
            } else if (response.getStatus().equalsIgnoreCase("0")) {
                message = response.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                btnRecharge.setClickable(true);
            }
        } else if (tag.equalsIgnoreCase("fetchBill")) {
            DataForOperator response = (DataForOperator) object;
            if (response.getStatus().equalsIgnoreCase("1")) {
                message = response.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                String data = response.getData();
                // The bill data is decrypted with the IV sent back in the reply, not the one this
                // activity sent, but with the same SHA256 key.
                String iv = response.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_KEY_PASSPHRASE", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The decrypted string is parsed into a JSON tree and then mapped onto
                // FetchBillNewData with a new Gson.
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                FetchBillNewData bill = new Gson().fromJson(mJson, FetchBillNewData.class);
                etAmount.setText(bill.getAmount());
                etAccountNo.setText(bill.getAccountNumber());
                remark.setText(bill.getName());
                cutomerMobileNumber.setText(bill.getMobile());
                // Locks the fetched account number, amount and name against touch editing so the
                // recharge sends the billed values. The mobile number stays editable.
                etAccountNo.setFocusableInTouchMode(false);
                etAmount.setFocusableInTouchMode(false);
                remark.setFocusableInTouchMode(false);
                String customername = getColoredSpanned("Customer Name : ", "#27A1CA");
                String billdueDate = getColoredSpanned("Bill Due Date : ", "#27A1CA");
                String ammountpayble = getColoredSpanned("Amount Payable : ", "#27A1CA");
                String billnumber = getColoredSpanned("Bill Number : ", "#27A1CA");
                // The detail panel only becomes visible after a successful fetch. Each line joins
                // a coloured label to the bill value, with a space between them.
                llDetailBillFetch.setVisibility(View.VISIBLE);
                CustomerName.setText(Html.fromHtml(customername + " " + bill.getName()));
                billDueDate.setText(Html.fromHtml(billdueDate + " " + bill.getDueDate()));
                ammountPayble.setText(Html.fromHtml(ammountpayble + " " + bill.getAmount()));
                billNumber.setText(Html.fromHtml(billnumber + " " + bill.getBillNumber()));
            } else if (response.getStatus().equalsIgnoreCase("0")) {
                message = response.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }


}
