/*
 * Shows an operator's recharge plans and, when one is tapped, opens the recharge form with that
 * plan's amount. onCreate reads the operator and number from the intent, loads the user id and
 * token from user_json, attaches an adapter over rows and calls loadPlans. loadPlans encrypts
 * request() under a fresh IV and passes it to send(). The reply comes back through getResponse,
 * which decrypts it and fills the parallel lists amounts and rows. A subclass overrides request()
 * and send() to ask for something else.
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

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The operator's plans; picking one opens the recharge form with its amount.
 */
public class BowsePlanActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.plan_list)
    ListView planList;
    /**
     * Protected so that a subclass's request() can read the same intent values and user details.
     */
    protected String rechargePlanCode, mobileNo, name, optId, ROfferCode, rechargeId, opImage;
    protected String token;
    protected int uid;
    private Context context;
    /**
     * Parallel to rows: entry i is the bare amount of plan i, which the click handler forwards.
     */
    private final List<String> amounts = new ArrayList<>();
    /**
     * Display text of each plan. The adapter shows this list itself, so rows added later appear
     * after notifyDataSetChanged.
     */
    private final List<String> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bowse_plan);
        ButterKnife.bind(this);
        context = this;
        // The intent values must be read first, because getUserData shows name in the header and
        // loadPlans reads optId, uid and token.
        getIntentData();
        getUserData();
        planList.setAdapter(new ArrayAdapter<>(context, R.layout.item_plan, rows));
        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forwards the tapped plan's raw amount, not its display row, together with the
                // operator details this screen was opened with.
                startActivity(new Intent(context, RetailerRechargeActivity.class).putExtra("name", name).putExtra("MobileNo", mobileNo)
                        .putExtra("amount", amounts.get(position)).putExtra("optId", optId).putExtra("operatorImage", opImage)
                        .putExtra("ROfferCode", ROfferCode).putExtra("rechargePlanCode", rechargePlanCode).putExtra("rechargeId", rechargeId));
                // Finishing removes the plan list from the back stack, so pressing back on the
                // recharge form skips it.
                finish();
            }
        });
        loadPlans();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        rechargePlanCode = intent.getStringExtra("rechargePlanCode");
        mobileNo = intent.getStringExtra("mobileNo");
        name = intent.getStringExtra("operatorName");
        optId = intent.getStringExtra("optId");
        ROfferCode = intent.getStringExtra("ROfferCode");
        rechargeId = intent.getStringExtra("rechargeId");
        opImage = intent.getStringExtra("operatorImage");
    }

    private void getUserData() {
        // With nothing stored, uid stays 0 and token null, and the request goes out with those
        // values.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String data = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(data, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
        }
        operatorName.setText(name);
    }

    /** The plans request; ROfferActivity asks for the number's offers instead. */
    protected JSONObject request() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("userId", uid);
        object.put("OperatorId", optId);
        object.put("PlanCode", rechargePlanCode);
        object.put("Token", token);
        return object;
    }

    /**
     * Sends through CommonAsyncTask. getResponse never checks the tag, so a subclass can use
     * another call and tag and still have its reply parsed the same way.
     */
    protected void send(String iv, String encryptedData) {
        new CommonAsyncTask(context).browsePlan(iv, encryptedData, "browsePlan");
    }

    private void loadPlans() {
        // A new IV of length 16 for each request, sent alongside the ciphertext.
        String iv = CryptLib.generateRandomIV(16);
        String encryptedData = null;
        try {
            // The key comes from CryptLib.SHA256 with length 16, the same derivation getResponse
            // uses to decrypt the reply.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(request()), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When offline, only a toast is shown and nothing is sent, so the list stays empty.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            send(iv, encryptedData);
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object object, String tag) {
        DataForOperator dataForOperator = (DataForOperator) object;
        // Any status other than "1" (case ignored) shows the server's message and leaves the list
        // empty.
        if (!dataForOperator.getStatus().equalsIgnoreCase("1")) {
            Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Decrypts with the IV the reply carries, not the one generated for the request.
            String decryptedData = DataEncrtDecrypt.getDecryptedData(dataForOperator.getData(), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), dataForOperator.getIv());
            // The decrypted text must be a JSON array whose objects each hold amount, validity and
            // description.
            JSONArray plans = new JSONArray(decryptedData);
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                amounts.add(plan.getString("amount"));
                // Example: amount "199", validity "28 days" and description "Unlimited calls" give
                // "₹ 199   28 days", with the description on a second line.
                rows.add("\u20b9 " + plan.getString("amount") + "   " + plan.getString("validity") + "\n" + plan.getString("description"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ((ArrayAdapter<?>) planList.getAdapter()).notifyDataSetChanged();
    }

    /**
     * The back arrow behaves like the system back key.
     */
    @OnClick(R.id.float_back)
    public void submitClick(View view) {
        onBackPressed();
    }
}
