/*
 * Runs the retailer's home screen. onCreate sets up the toolbar and drawer, shows the name and
 * balance from the stored user_json and asks for the news. onResume asks the server for the user
 * again and saves a successful reply back into user_json. Each payment tile asks for the operators
 * of one type; the reply opens a picker, and the pick opens the screen for that type. buildRequest
 * puts every request into the shared iv and encryptedData fields, so building and sending must
 * stay back to back. getResponse picks how to handle each reply by its tag string.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.adapter.PageAdaptewrforBannerMdd;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.distributorpanel.DistributorProfileActivity;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.login.LoginActivity;
import fenmetia.com.KushalRechargeDuniya.model.DataForLogin;
import fenmetia.com.KushalRechargeDuniya.model.DataForNews;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperatorList;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.util.ArcView;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;
import fenmetia.com.KushalRechargeDuniya.util.MyTextView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The retailer's home: balance, news and a tile for each kind of payment.
 */
public class ERechargeNewActivity extends AppCompatActivity implements ApiResponse, NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.profile_notification)
    ImageView profileNotification;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;
    @BindView(R.id.userName)
    MyTextView userName;
    @BindView(R.id.refresh_balance)
    LinearLayout refreshBalance;
    @BindView(R.id.arc)
    ArcView arc;
    @BindView(R.id.marquee_text)
    MyTextView marqueeText;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.recharge_prepaid_ll)
    LinearLayout rechargePrepaidLl;
    @BindView(R.id.recharge_postpaid_ll)
    LinearLayout rechargePostpaidLl;
    @BindView(R.id.dth_ll)
    LinearLayout dthLl;
    @BindView(R.id.electricty_ll)
    LinearLayout electrictyLl;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.profile)
    LinearLayout profile;
    @BindView(R.id.topTransation)
    LinearLayout topTransation;
    @BindView(R.id.setting_ll)
    LinearLayout settingLl;
    @BindView(R.id.water_bill_ll)
    LinearLayout waterBillLl;
    @BindView(R.id.balance_toolbar)
    TextView balanceToolbar;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.slider_main)
    AutoScrollViewPager sliderMain;
    @BindView(R.id.indicator)
    InkPageIndicator indicator;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.money_tranfser_ll)
    LinearLayout moneyTranfserLl;
    @BindView(R.id.loan_bill_ll)
    LinearLayout loanBillLl;

    private Context context;
    private int uid;
    /**
     * iv and encryptedData hold only the most recently built request; decryptedData holds the last
     * decrypted reply.
     */
    private String token, iv, encryptedData, decryptedData;
    /**
     * Set when a tile is tapped and read in openOperator after the pick, so it is always the type
     * of the latest tap.
     */
    private String operatorType;
    /**
     * Replaced by each operator-list reply; the picker's indices point into it.
     */
    private List<DataForOperatorList> operatorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erecharge_new);
        ButterKnife.bind(this);
        context = this;

        setSupportActionBar(toolbar);
        // The toggle links the toolbar's navigation button to the drawer, and syncState sets the
        // toggle's state to match the drawer.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Replaces the toggle's icon with the app's own side-menu icon.
        toolbar.setNavigationIcon(R.drawable.ic_side_menu);
        navView.setNavigationItemSelectedListener(this);
        // Stored values show at once; the balance updates when onResume's refresh reply arrives.
        getUserData();
        getNewsData();
        // A marquee TextView only scrolls while it is selected.
        marqueeText.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Payments on other screens change the balance, so the user is asked for on every return.
        getRefreshData();
    }

    private void getUserData() {
        // With nothing stored, uid stays 0, token null, and both labels keep their layout text.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            uid = dataAfterDecryption.getUserId();
            token = dataAfterDecryption.getToken();
            userName.setText(dataAfterDecryption.getName());
            // Shown through String.valueOf on a double, so a balance of 100 reads "100.0" and
            // 150.5 reads "150.5".
            balanceToolbar.setText(String.valueOf(dataAfterDecryption.getBalance()));
        }
    }

    /**
     * Encrypts {userId, Token} plus any extra key/value pairs under a fresh IV into the shared iv
     * and encryptedData fields, which the request sent next reads.
     */
    private void buildRequest(String... extra) {
        iv = CryptLib.generateRandomIV(16); //generate IV
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("Token", token);
            // Extras are read as key, value pairs, and the i + 1 guard drops an unpaired trailing
            // key. buildRequest("Type", "dth") gives userId, Token and Type "dth".
            for (int i = 0; i + 1 < extra.length; i += 2) {
                json.put(extra[i], extra[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key comes from CryptLib.SHA256 with length 16, the same derivation decrypt uses.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void getNewsData() {
        buildRequest();
        // Unlike the other two requests, the news request shows no toast when offline; it is
        // simply skipped.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getNewsData(iv, encryptedData, "newsData");
        }
    }

    private void getRefreshData() {
        buildRequest();
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getRefreshData(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for the operators of one kind; the reply opens the choice, and the pick opens the
     * screen for that kind.
     */
    private void getOperatorList(String type) {
        // Stored before the request, so openOperator knows which screen to open when the pick
        // comes back.
        operatorType = type;
        buildRequest("Type", type);
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getOperatorList(iv, encryptedData, "operatorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private String decrypt(String body, String bodyIv) {
        try {
            return DataEncrtDecrypt.getDecryptedData(body, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), bodyIv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns null when one of the two caught exceptions is thrown.
        return null;
    }

    @Override
    public void getResponse(Object obj, String request) {
        // The user refresh is handled first and returns early, because its reply is read as
        // DataForLogin rather than DataForOperator.
        if (request.equalsIgnoreCase("refreshdata")) {
            DataForLogin dataForLogin = (DataForLogin) obj;
            // The status is compared with case ignored. Only "1" counts as success; anything else
            // shows the server's message.
            if (dataForLogin.getStatus().equalsIgnoreCase("1")) {
                decryptedData = decrypt(dataForLogin.getData(), dataForLogin.getIv());
                // Decoding into the model and encoding it again stores only the fields
                // LoginDataAfterDecryption declares.
                LoginDataAfterDecryption loginDetailsData = new Gson().fromJson(decryptedData, LoginDataAfterDecryption.class);
                String json = AppController.getInstance().getGson().toJson(loginDetailsData);
                // commit writes the new user_json before returning; getUserData then redraws the
                // name and balance from it.
                AppController.getInstance().getPreferenceEditor().putString("user_json", json).commit();
                getUserData();
            } else {
                Toast.makeText(context, dataForLogin.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The news and operator-list replies share this envelope. A refused one shows its message
        // and stops here.
        DataForOperator dataForOperator = (DataForOperator) obj;
        if (!dataForOperator.getStatus().equalsIgnoreCase("1")) {
            Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        decryptedData = decrypt(dataForOperator.getData(), dataForOperator.getIv());
        if (request.equalsIgnoreCase("newsData")) {
            DataForNews dataForNews = new Gson().fromJson(decryptedData, DataForNews.class);
            // Page changes animate 7 times longer than the pager's default and pages advance every
            // 10000 ms. setCycle wraps from the last page back to the first.
            sliderMain.setScrollDurationFactor(7);
            sliderMain.setAdapter(new PageAdaptewrforBannerMdd(context, dataForNews.getImageNews()));
            sliderMain.setInterval(10000);
            sliderMain.setCycle(true);
            sliderMain.startAutoScroll();
            // Each title is followed by " | ", so titles "A" and "B" give "A | B | ", and no
            // titles give an empty line.
            String textAll = "";
            for (int i = 0; i < dataForNews.getTextNews().size(); i++) {
                textAll = textAll + dataForNews.getTextNews().get(i).getTitle() + " | ";
            }
            // setText replaces the earlier marquee text, so each news reply rebuilds the whole
            // line.
            marqueeText.setText(textAll);
        } else if (request.equalsIgnoreCase("operatorList")) {
            // The TypeToken keeps the List element type, which erasure would lose, so Gson builds
            // DataForOperatorList objects rather than maps.
            operatorList = new Gson().fromJson(decryptedData, new TypeToken<List<DataForOperatorList>>() {
            }.getType());
            // names follows operatorList's order, so the dialog's index picks the matching
            // operator.
            String[] names = new String[operatorList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = operatorList.get(i).getName();
            }
            new AlertDialog.Builder(context)
                    .setTitle("Select Operator")
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openOperator(operatorList.get(which));
                        }
                    })
                    .show();
        }
    }

    private void openOperator(DataForOperatorList operator) {
        Intent intent;
        // dth and the two utility types have their own screens; every other type, including any
        // unknown one, goes to the recharge form.
        if (operatorType.equals("dth")) {
            intent = new Intent(context, RetailerDthActivity.class);
        } else if (operatorType.equals("electricity") || operatorType.equals("water")) {
            intent = new Intent(context, RetailerElcetricityActivity.class);
        } else {
            // prepaid "0", money transfer "1", postpaid and loan "2" (bill fetch).
            String rechargeId = operatorType.equals("prepaid") ? "0" : operatorType.equals("moneytransfer") ? "1" : "2";
            // Only this branch sets rechargeId; the dth and utility screens get none.
            intent = new Intent(context, RetailerRechargeActivity.class).putExtra("rechargeId", rechargeId);
        }
        // The digit limits go as strings, e.g. 10 becomes "10", so the next screen must read them
        // with getStringExtra.
        intent.putExtra("optId", operator.getId())
                .putExtra("name", operator.getName())
                .putExtra("maxdigit", String.valueOf(operator.getMaxDigit()))
                .putExtra("mindigit", String.valueOf(operator.getMinDigit()))
                .putExtra("operatorImage", operator.getImage())
                .putExtra("ROfferCode", operator.getROfferCode())
                .putExtra("rechargePlanCode", operator.getRechargePlanCode());
        startActivity(intent);
    }

    /**
     * The type strings passed from here are also sent to the server as Type, and they must match
     * the names openOperator tests.
     */
    @OnClick({R.id.refresh_balance, R.id.recharge_prepaid_ll, R.id.recharge_postpaid_ll, R.id.dth_ll, R.id.electricty_ll, R.id.profile, R.id.topTransation, R.id.water_bill_ll, R.id.money_tranfser_ll, R.id.loan_bill_ll})
    public void submitClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_balance:
                // The refresh button runs the same request as onResume.
                getRefreshData();
                break;
            case R.id.recharge_prepaid_ll:
                getOperatorList("prepaid");
                break;
            case R.id.recharge_postpaid_ll:
                getOperatorList("postpaid");
                break;
            case R.id.dth_ll:
                getOperatorList("dth");
                break;
            case R.id.electricty_ll:
                getOperatorList("electricity");
                break;
            case R.id.water_bill_ll:
                getOperatorList("water");
                break;
            case R.id.money_tranfser_ll:
                getOperatorList("moneytransfer");
                break;
            case R.id.loan_bill_ll:
                getOperatorList("loan");
                break;
            case R.id.profile:
                startActivity(new Intent(context, DistributorProfileActivity.class));
                break;
            case R.id.topTransation:
                startActivity(new Intent(context, HistoryActivity.class));
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.complaints) {
            startActivity(new Intent(context, RetailerComplaintList.class));
        } else if (id == R.id.logout) {
            // Logout clears every stored preference, user_json included. Finishing then removes
            // home from the back stack.
            AppController.getInstance().getPreferenceEditor().clear().commit();
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
        // The drawer closes for any item, including ones with no action here, and returning true
        // marks the item as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
