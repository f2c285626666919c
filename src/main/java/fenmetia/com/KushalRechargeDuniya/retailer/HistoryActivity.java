/*
 * Loads the logged-in retailer's recent recharge history from the server and shows it in a list.
 * getUserData reads uid and token from the saved login JSON. getHistoryData then puts them with
 * count into a JSON body, encrypts it with a fresh IV and hands both to requestHistory, which
 * sends them tagged "rechargeHistory". getResponse decrypts the reply with the IV the server
 * returns and parses it into DataForNewRechargeRetailerHistory rows. It then shows either an
 * adapter over those rows and the rechargeDatas table, or the noData text. The refresh button
 * repeats the request, and back or float_back reopens ERechargeNewActivity.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.DataForNewRechargeRetailerHistory;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.model.RechargeData;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;
import fenmetia.com.ashishMulti.adapter.RecyclerViewAdpaterForRetailerNewHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends AppCompatActivity implements ApiResponse, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    /**
     * iv and encryptedData are written by getHistoryData and read by requestHistory. decryptedData
     * holds the last decrypted response body.
     */
    private String iv, encryptedData, decryptedData;

    private Context context;
    private int uid;
    private String token;
    /**
     * Replaced with a newly parsed list on each successful "rechargeHistory" response.
     */
    List<DataForNewRechargeRetailerHistory> historyList;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.refresh_history)
    ImageView refreshHistory;

    private void getBeforeDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new
                SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.format(date);
    }

    private void getEnddateStartDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = simpleDateFormat.format(new Date());
    }

    private void getHistoryData() {
        // A new 16-length IV is made for every request. It is kept in the field so requestHistory
        // sends the same IV that encrypted the body.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userId", uid);
            // count is the string field declared further down, set to "10". It is initialised with
            // the object, so it is already set when onCreate calls this.
            jsonObject.put("count", count);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key passed to getEncryptedData is derived with CryptLib.SHA256 at length 16,
            // exactly as in getResponse. Both sides must use the same derivation or the server
            // reply cannot be read.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv); //pass your key here
        } catch (NoSuchAlgorithmException e) {
            // If key derivation fails, encryptedData keeps its previous value and requestHistory
            // still runs.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestHistory();
    }

    private void requestHistory() {
        // When offline, only a toast is shown and nothing is sent. The list on screen stays as it
        // was.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            // The tag passed here must match the one getResponse checks, or the reply is ignored.
            commonAsyncTask.lasttentransaction(iv, encryptedData, "rechargeHistory");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUserData() {
        // If no user_json has been saved, uid stays 0 and token stays null, and the history
        // request is still built with those values.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            final String user_json = AppController.getInstance().getPreference().getString("user_json", "");
            // The saved JSON is read into LoginDataAfterDecryption to take the user id and token
            // used in every history request.
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(user_json, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
        }
    }

    private String count = "10";

    /**
     * Order matters here. bind() must come before offVisibility() so that fab exists, and
     * getUserData() must come before getHistoryData() so that uid and token are filled.
     * getResponse hands rechargeDatas to the adapter, so prepareRechargeData() has to have run
     * before a response is handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        context = HistoryActivity.this;
        offVisibility();
        getUserData();
        getEnddateStartDate();
        getBeforeDate();
        getHistoryData();
        prepareRechargeData();
    }

    private void offVisibility() {
        // The floating action button is never used on this screen, so it is hidden right after
        // binding.
        fab.setVisibility(View.GONE);
    }

    /**
     * Operator lookup table handed to the adapter together with each history list.
     */
    private List<RechargeData> rechargeDatas;

    /**
     * Builds a list of 31 entries in a fixed order. Each entry has an id string, a display name
     * and a drawable resource for the logo. The list is rebuilt from scratch on each call.
     */
    private void prepareRechargeData() {
        rechargeDatas = new ArrayList<>();

        RechargeData data = new RechargeData("0", "Aircel", R.drawable.aircel);
        rechargeDatas.add(data);

        data = new RechargeData("1", "Airtel", R.drawable.airtel);
        rechargeDatas.add(data);

        data = new RechargeData("2", "Idea", R.drawable.idea);
        rechargeDatas.add(data);

        data = new RechargeData("3", "vodafone", R.drawable.vodaphone);
        rechargeDatas.add(data);

        data = new RechargeData("4", "BSNL Recharge", R.drawable.bsnl);
        rechargeDatas.add(data);

        data = new RechargeData("5", "MTS", R.drawable.uninor_logo);
        rechargeDatas.add(data);

        data = new RechargeData("6", "Telenor Special", R.drawable.telenor);
        rechargeDatas.add(data);

        data = new RechargeData("7", "Tata Docomo", R.drawable.tatadocomo);
        rechargeDatas.add(data);

        data = new RechargeData("8", "Relince Gsm", R.drawable.icon6);
        rechargeDatas.add(data);

        data = new RechargeData("9", "Jio Recharge", R.drawable.jio);
        rechargeDatas.add(data);

        data = new RechargeData("10", "Airtel Postpaid", R.drawable.airtel);
        rechargeDatas.add(data);

        data = new RechargeData("11", "Aircel Postpaid", R.drawable.aircel);
        rechargeDatas.add(data);

        data = new RechargeData("12", "Vodafone Postpaid", R.drawable.vodafone);
        rechargeDatas.add(data);

        data = new RechargeData("12", "Tata Postpaid", R.drawable.tatadocomo);
        rechargeDatas.add(data);

        data = new RechargeData("14", "Idea Postpaid", R.drawable.idea);
        rechargeDatas.add(data);

        data = new RechargeData("15", "MTS Postpaid", R.drawable.uninor_logo);
        rechargeDatas.add(data);

        data = new RechargeData("16", "BSNL Recharge", R.drawable.bsnl);
        rechargeDatas.add(data);

        data = new RechargeData("17", "AIRTEL DTH", R.drawable.airteltv);
        rechargeDatas.add(data);

        data = new RechargeData("18", "Big Tv", R.drawable.bigtv);
        rechargeDatas.add(data);

        data = new RechargeData("19", "Dish Tv", R.drawable.dishtv);
        rechargeDatas.add(data);

        data = new RechargeData("20", "Sun Direct", R.drawable.sundirect);
        rechargeDatas.add(data);

        data = new RechargeData("21", "Videocon D2H", R.drawable.videocond2h);
        rechargeDatas.add(data);

        data = new RechargeData("22", "Money Transfer", R.drawable.moneytransfer);
        rechargeDatas.add(data);

        data = new RechargeData("22", "Tata Sky", R.drawable.tatasky);
        rechargeDatas.add(data);

        data = new RechargeData("23", "Videocon Special", R.drawable.videocon);
        rechargeDatas.add(data);

        data = new RechargeData("24", "BSNL TopUp", R.drawable.bsnl);
        rechargeDatas.add(data);

        data = new RechargeData("25", "Jodhpur VVNL", R.drawable.jodhpur_vvnl);
        rechargeDatas.add(data);

        data = new RechargeData("26", "Rajasthan JVVNL", R.drawable.jvvnl);
        rechargeDatas.add(data);

        data = new RechargeData("27", "Home Credit", R.drawable.home_credit);
        rechargeDatas.add(data);

        data = new RechargeData("28", "ICICI Pru Life", R.drawable.icici_pru_life);
        rechargeDatas.add(data);

        data = new RechargeData("29", "Paytm", R.drawable.paytmwallet);
        rechargeDatas.add(data);


    }


    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen on the stack. It starts ERechargeNewActivity
        // again and finishes this activity.
        startActivity(new Intent(context, ERechargeNewActivity.class));
        finish();
    }

    @Override
    public void getResponse(Object obj, String tag) {
        // Replies with any other tag are ignored.
        if (tag.equalsIgnoreCase("rechargeHistory")) {
            // For this tag the reply object is expected to be a DataForOperator. Any other type
            // would throw ClassCastException here.
            final DataForOperator dataForOperator = (DataForOperator) obj;
            // Any status other than "1" is ignored, so the screen keeps whatever it showed before.
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String serverData = dataForOperator.getData();
                String serverivData = dataForOperator.getIv();
                try {
                    // Decrypts with the IV the server sent back, not the one used for the request.
                    // If key derivation throws, decryptedData keeps the value from an earlier
                    // reply.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(serverData, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), serverivData);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                JsonElement listTransaction = new JsonParser().parse(decryptedData);
                final Gson gson = new Gson();
                // A TypeToken is needed so that Gson knows the element type of the generic List.
                // Otherwise the rows would not become DataForNewRechargeRetailerHistory objects.
                historyList = gson.fromJson(listTransaction, new TypeToken<List<DataForNewRechargeRetailerHistory>>() {
                }.getType());
                // An empty list clears the rows of an earlier load, shows noData and returns, so no
                // new adapter is set.
                if (historyList.isEmpty()) {
                    recyclerView.setAdapter(null);
                    noData.setVisibility(View.VISIBLE);
                    return;
                }
                // Rows are present, so any noData text left from an earlier empty load is hidden.
                noData.setVisibility(View.GONE);

                // A grid with span count 1 lays the rows out in a single column.
                GridLayoutManager mLayoutManager = new GridLayoutManager(HistoryActivity.this, 1);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                // Each successful reply gets a new adapter that replaces the old one, with
                // rechargeDatas passed alongside the rows.
                RecyclerViewAdpaterForRetailerNewHistory recyclerViewAdpater = new RecyclerViewAdpaterForRetailerNewHistory(context, historyList, rechargeDatas);
                recyclerView.setAdapter(recyclerViewAdpater);
                recyclerViewAdpater.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false means a tapped navigation item is not shown as selected, and nothing
        // else is done with it.
        return false;
    }

    /**
     * ButterKnife routes clicks on both views here, and the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.refresh_history, R.id.float_back})
    public void submitData(View view) {
        switch (view.getId()) {
            case R.id.refresh_history:
                // The bounce animation is only visual. The new request is started right away
                // without waiting for it to finish.
                Animation animation = AnimationUtils.loadAnimation(refreshHistory.getContext(), R.anim.bounce);
                refreshHistory.startAnimation(animation);
                // Builds and sends a fresh request with a new IV. Its reply replaces the current
                // list, or the noData text if the list is empty.
                getHistoryData();
                break;
            case R.id.float_back:
                startActivity(new Intent(context, ERechargeNewActivity.class));
                finish();
                break;
        }
    }
}
