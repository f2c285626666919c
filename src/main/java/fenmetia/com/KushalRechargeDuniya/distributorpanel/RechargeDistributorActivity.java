/*
 * Lets the user pick a downline member and transfer an amount to them. onCreate fetches the member
 * list with a distributorList request, getResponse fills the spinner from that list, and submit
 * sends a balanceTransfer request for the chosen member. Both requests pass through send, which
 * encrypts the JSON body with a fresh IV, and both replies come back to getResponse with the tag
 * they were sent with. The member list and the spinner share index order, and the sender's id,
 * role and token come from the stored user_json.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.DataForDistributorList;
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves balance from the user to a member of their downline.
 */
public class RechargeDistributorActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.spinner_member)
    Spinner spinnerMember;
    @BindView(R.id.et_amount)
    EditText etAmount;
    private Context context;
    private int uid;
    private int roleid;
    private String token;
    /**
     * Spinner position i is the member at index i in this list. It stays empty until the list
     * reply arrives, and submit refuses to send while it is empty.
     */
    private List<DataForDistributorList> members = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_distributor);
        ButterKnife.bind(this);
        context = this;
        // Must come after ButterKnife.bind, since it writes the balance TextView, and before the
        // request below, which reads uid, roleid and token set here.
        getUserData();
        // Only members of this role when the "childRoleId" extra sets it (sent as "ChildRoleId").
        int childRoleId = getIntent().getIntExtra("childRoleId", -1);
        // One large page: the whole downline to choose from.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("startPage", 1);
            json.put("endPage", "1000");
            json.put("RoleId", roleid);
            json.put("Token", token);
            if (childRoleId > 0) {
                json.put("ChildRoleId", childRoleId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(json, "distributorList");
    }

    /**
     * Reads the stored user JSON back into uid, roleid and token and shows its balance. When
     * nothing is stored, the fields keep their previous values. It runs again after a transfer so
     * the new balance is shown.
     */
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            uid = dataAfterDecryption.getUserId();
            roleid = dataAfterDecryption.getRoleId();
            token = dataAfterDecryption.getToken();
            myBalance.setText("Balance: " + String.valueOf(dataAfterDecryption.getBalance()));
        }
    }

    private void send(JSONObject json, String tag) {
        // A new 16-character IV is made for each request and travels beside the ciphertext; the
        // reply brings back its own IV.
        String iv = CryptLib.generateRandomIV(16);
        String encryptedData = null;
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When offline, nothing is sent and only a toast appears.
        if (!ConnectionDetector.isConnectingToInternet(context)) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (tag.equals("distributorList")) {
            new CommonAsyncTask(context).getDistributorRetailerList(iv, encryptedData, tag);
        } else {
            new CommonAsyncTask(context).balanceTransfer(iv, encryptedData, tag);
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        // Guards the members.get below, which would fail on an empty list.
        if (members.isEmpty()) {
            Toast.makeText(context, "No member to transfer to", Toast.LENGTH_SHORT).show();
        } else if (Validations.isFieldNotEmpty(etAmount)) {
            JSONObject json = new JSONObject();
            try {
                json.put("userId", uid);
                json.put("ToUserId", members.get(spinnerMember.getSelectedItemPosition()).getUserId());
                json.put("Amount", etAmount.getText().toString().trim());
                json.put("Token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            send(json, "balanceTransfer");
        }
    }

    @Override
    public void getResponse(Object obj, String request) {
        DataForOperator dataForOperator = (DataForOperator) obj;
        // Any status other than "1" ends here with the server's message, for both request tags.
        if (!dataForOperator.getStatus().equalsIgnoreCase("1")) {
            Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        String decryptedData = null;
        try {
            decryptedData = DataEncrtDecrypt.getDecryptedData(dataForOperator.getData(), CryptLib.SHA256("YOUR_SECRET_KEY", 16), dataForOperator.getIv());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JsonElement mJson = new JsonParser().parse(decryptedData);
        if (request.equalsIgnoreCase("distributorList")) {
            // Replaces the member list. names is then built in the same order, so a spinner
            // position in submit selects the matching member.
            members = new Gson().fromJson(mJson, new TypeToken<List<DataForDistributorList>>() {
            }.getType());
            List<String> names = new ArrayList<>();
            for (DataForDistributorList member : members) {
                // Each label is the name followed by the mobile in parentheses; a member A with
                // 1234567890 shows as "A (1234567890)".
                names.add(member.getName() + " (" + member.getMobile() + ")");
            }
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMember.setAdapter(spinnerAdapter);
        } else if (request.equalsIgnoreCase("balanceTransfer")) {
            // The reply is the sender as the server now has it: store it like the login does.
            LoginDataAfterDecryption loginDetailsData = new Gson().fromJson(mJson, LoginDataAfterDecryption.class);
            // commit writes synchronously, so getUserData on the next line reads the updated user
            // and the balance label changes.
            AppController.getInstance().getPreferenceEditor().putString("user_json", AppController.getInstance().getGson().toJson(loginDetailsData)).commit();
            getUserData();
            etAmount.setText("");
            Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
