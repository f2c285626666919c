/*
 * Shows a retailer's complaints as a one-column list fetched from the server. On creation it binds
 * views, reads the stored login JSON for a user id and token, encrypts them into a request and
 * hands it to CommonAsyncTask under the type "complaint". The result comes back through
 * getResponse, which decrypts the payload, parses it into ComplaintListData items, and either
 * shows the no-data text or fills the recycler view. A fixed table of operator entries is built
 * once and passed to the adapter along with the complaints. The refresh image repeats the request
 * with the same user id and token.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.adapter.RecyclerViewAdapterComplaintList;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.ComplaintListData;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.model.RechargeData;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerComplaintList extends AppCompatActivity implements ApiResponse,View.OnClickListener  {

    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.refresh_history)
    ImageView refreshHistory;
    /**
     * The operator table built by prepareRechargeData and given to each new adapter together with
     * the complaints.
     */
    private List<RechargeData> rechargeDatas;
    private Context context;
    private List<ComplaintListData> complaints;
    /**
     * uid and token come from the stored login and stay null if none is stored. iv, encryptedData
     * and decryptedData hold the latest request and response values and are overwritten on each
     * call.
     */
    private String uid, token, iv, encryptedData,decryptedData;

    /**
     * Builds a JSON object with UserId and Token, encrypts it with a fresh IV and a key derived
     * through CryptLib.SHA256, then sends the IV and ciphertext under the type "complaint", which
     * getResponse matches on.
     */
    private void getComplaintList() {

     // A new 16-character IV is made for each request and sent alongside the ciphertext.
     iv = CryptLib.generateRandomIV(16);

      JSONObject jsonObject = new JSONObject();
        // JSON errors are only printed, so the request still goes out with whatever fields were
        // added.
        try {
            jsonObject.put("UserId",uid);
            jsonObject.put("Token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject),CryptLib.SHA256("KushalMulti", 16),iv);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // When offline, a toast is shown and no request is made, so the list keeps whatever it
        // showed before.
        if(ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).complaintList(iv,encryptedData,"complaint");

        }else {
            Toast.makeText(context,"No internet connection",Toast.LENGTH_SHORT).show();
        }
    }

    /*get user id and token from preference*/
    private void getUserData() {
        // An empty string means no login is stored. In that case uid and token keep their previous
        // values (null on first creation), and the request is still made.
        String user_json = AppController.getPreferences("user_json", "");
        if (!user_json.equalsIgnoreCase("")) {
            String data = AppController.getInstance().getPreference().getString("user_json", "");
            // Maps the stored login JSON onto LoginDataAfterDecryption with the app's shared Gson
            // instance. The user id is turned into a string for the request.
            LoginDataAfterDecryption afterDecryption = AppController.getInstance().getGson().fromJson(data, LoginDataAfterDecryption.class);

            uid = String.valueOf(afterDecryption.getUserId());
            token = afterDecryption.getToken();

        }

        // Runs whether or not a login was found.
        getComplaintList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_complaint_list);
        ButterKnife.bind(this);
        context = this;
        // getUserData starts the request before prepareRechargeData fills the operator table.
        // getResponse later hands that table to the adapter, so a response delivered before the
        // next line returns would find it null.
        getUserData();

        prepareRechargeData();
    }




    /**
     * Builds the fixed operator table in insertion order. Each entry pairs an id string, a display
     * name and a drawable, grouped as the section markers show: prepaid, postpaid, DTH,
     * electricity, insurance and wallet.
     */
    private void prepareRechargeData() {
        // Creates a new list on each call, so the table holds only these entries.
        rechargeDatas = new ArrayList<>();

        RechargeData rechargeData = new RechargeData("0", "Aircel", R.drawable.aircel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("1", "Airtel", R.drawable.airtel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("2", "Idea", R.drawable.idea);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("3", "vodafone", R.drawable.vodaphone);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("4", "BSNL Recharge", R.drawable.bsnl);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("5", "MTS", R.drawable.uninor_logo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("6", "Telenor Special", R.drawable.telenor);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("7", "Tata Docomo", R.drawable.tatadocomo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("8", "Relince Gsm", R.drawable.icon6);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("9", "Jio Recharge", R.drawable.jio);
        rechargeDatas.add(rechargeData);

        ///postp

        rechargeData = new RechargeData("10", "Airtel Postpaid", R.drawable.airtel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("11", "Aircel Postpaid", R.drawable.aircel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("12", "Vodafone Postpaid", R.drawable.vodafone);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("12", "Tata Postpaid", R.drawable.tatadocomo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("14", "Idea Postpaid", R.drawable.idea);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("15", "MTS Postpaid", R.drawable.uninor_logo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("16", "BSNL Recharge", R.drawable.bsnl);
        rechargeDatas.add(rechargeData);

        //-----dth----//

        rechargeData = new RechargeData("17", "AIRTEL DTH", R.drawable.airteltv);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("18", "Big Tv", R.drawable.bigtv);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("19", "Dish Tv", R.drawable.dishtv);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("20", "Sun Direct", R.drawable.sundirect);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("21", "Videocon D2H", R.drawable.videocond2h);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("22", "Money Transfer", R.drawable.moneytransfer);
        rechargeDatas.add(rechargeData);

        rechargeData = new RechargeData("22", "Tata Sky", R.drawable.tatasky);
        rechargeDatas.add(rechargeData);

        //----dth end---//
        rechargeData = new RechargeData("23", "Videocon Special", R.drawable.videocon);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("24", "BSNL TopUp", R.drawable.bsnl);
        rechargeDatas.add(rechargeData);

        ///Electricity

        rechargeData = new RechargeData("25", "Jodhpur VVNL", R.drawable.jodhpur_vvnl);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("26", "Rajasthan JVVNL", R.drawable.jvvnl);
        rechargeDatas.add(rechargeData);

        //---Insurance--//
        rechargeData = new RechargeData("27", "Home Credit", R.drawable.home_credit);
        rechargeDatas.add(rechargeData);
         rechargeData = new RechargeData("28", "ICICI Pru Life", R.drawable.icici_pru_life);
        rechargeDatas.add(rechargeData);

        //---Paytm--//
        rechargeData = new RechargeData("29", "Paytm", R.drawable.paytmwallet);
        rechargeDatas.add(rechargeData);
    }

    /**
     * Callback from CommonAsyncTask. Only the "complaint" type with status "1" is handled; any
     * other type or status leaves the screen unchanged.
     */
    @Override
    public void getResponse(Object responseObject, String type) {
        if (type.equalsIgnoreCase("complaint")) {
            // The cast relies on the task delivering a DataForOperator for this type.
            DataForOperator dataForOperator = (DataForOperator) responseObject;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {

                String datanew = dataForOperator.getData();
                String ivdata = dataForOperator.getIv();

                try {
                    // Decrypts with the IV returned in the response and the same derived key used
                    // for the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(datanew, CryptLib.SHA256("KushalMulti", 16), ivdata);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The decrypted text must be a JSON array. Gson maps it to a list of
                // ComplaintListData through the TypeToken, which keeps the element type that a
                // plain List class would lose.
                JsonParser parser = new JsonParser();
                JsonElement mJson =  parser.parse(decryptedData);
                Gson gson = new Gson();
                Type listType = new TypeToken<List<ComplaintListData>>(){}.getType();
                complaints = gson.fromJson(mJson, listType);
                // An empty array shows the no-data text and leaves the recycler view as it was.
                if (complaints.isEmpty()){
                    noData.setVisibility(View.VISIBLE);
                }else {
                    noData.setVisibility(View.GONE);
                    /// recycle
                    GridLayoutManager mLayoutManager = new GridLayoutManager(RetailerComplaintList.this, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    RecyclerViewAdapterComplaintList recyclerViewAdapterComplaints = new RecyclerViewAdapterComplaintList(context, complaints,rechargeDatas);
                    recyclerView.setAdapter(recyclerViewAdapterComplaints);
                    // Because the adapter is new, this only asks for a full redraw of the list.
                    recyclerViewAdapterComplaints.notifyDataSetChanged();
                }

            }
        }
    }

    @OnClick({R.id.float_back, R.id.refresh_history})
    @Override
    public void onClick(View view) {
        // Both ids arrive through the binding's debounced listeners. Back leaves the screen, and
        // refresh re-sends the request using the current uid and token.
        switch (view.getId()) {
            case R.id.float_back:
                onBackPressed();
                break;
            case R.id.refresh_history:
                getComplaintList();
                break;
        }
    }
}
