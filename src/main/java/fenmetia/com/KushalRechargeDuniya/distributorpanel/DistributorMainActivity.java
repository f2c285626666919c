/*
 * Runs the distributor home screen: it reads the stored login from preferences, then sends
 * encrypted requests for a paged distributor list, banner and ticker news, and refreshed user
 * data, and shows the decrypted replies. Each request is built by writing a fresh random IV and
 * the encrypted JSON payload into the shared iv and encryptedData fields, and a send helper then
 * passes those fields to CommonAsyncTask, so a builder must run just before its send. Replies come
 * back to getResponse under the tag given at send time, where they are decrypted, parsed with Gson
 * and applied to the list adapter, slider, marquee or balance views. The drawer's expandable menu
 * and the navigation view open other screens or clear preferences to log out.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.activity.AboutUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ContactUsActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPasswordActivity;
import fenmetia.com.KushalRechargeDuniya.activity.ResetPinActivity;
import fenmetia.com.KushalRechargeDuniya.adapter.DistriButorListAdapter;
import fenmetia.com.KushalRechargeDuniya.adapter.PageAdaptewrforBannerMdd;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.login.LoginActivity;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.MDistributorHistoryActivity;
import fenmetia.com.KushalRechargeDuniya.masterdistributorpanle.RechargeMDitributor;
import fenmetia.com.KushalRechargeDuniya.model.DataForDistributorList;
import fenmetia.com.KushalRechargeDuniya.model.DataForLogin;
import fenmetia.com.KushalRechargeDuniya.model.DataForNews;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;
import fenmetia.com.KushalRechargeDuniya.util.MyTextView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ApiResponse lets CommonAsyncTask hand each reply back through getResponse, together
 * with the string tag that was passed when the request was sent.
 */
public class DistributorMainActivity extends AppCompatActivity implements ApiResponse, NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.slider_main)
    AutoScrollViewPager sliderMain;
    @BindView(R.id.marquee_text)
    MyTextView marqueeText;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.blnctext)
    TextView blnctext;
    @BindView(R.id.myblnce)
    TextView myblnce;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.dummy)
    ImageView dummy;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.indicator)
    InkPageIndicator indicator;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.list_slidermenu)
    ExpandableListView listSlidermenu;
    @BindView(R.id.add_distributors)
    TextView addDistributors;
    private Context context;
    ActionBarDrawerToggle drawerToggle;
    private int uid;
    private int roleid;
    /**
     * iv and encryptedData are shared by every request builder and overwritten on each call.
     * decryptedData likewise holds only the most recent decrypted reply.
     */
    private String token, iv, encryptedData, decryptedData;
    private List<DataForNews.ImageNewsBean> headerImage;
    private String startPage = "1";
    /**
     * endPage is sent as the string "10" with every list request, while the start value comes from
     * count rather than from startPage.
     */
    private String endPage = "10";
    private String name;
    private String balance;
    private String email;
    private DistriButorListAdapter adapter;
    //LinearLayoutManager
    private LinearLayoutManager mLayoutManager;
    private List<DataForDistributorList> distributorPage;
    private List<DataForNews.TextNewsBean> textNews;
    /**
     * Cleared when a list reply decodes to an empty page. The load-more listener then pauses
     * instead of asking for another page.
     */
    private boolean loadMoreData = true;
    /**
     * The page number for the next list request. It starts at 1 for the first page, and the
     * load-more listener raises it by one before each further request.
     */
    private int count = 1;
    /**
     * Set by the first back press and reset 2000 ms later by a posted Runnable. A second press
     * inside that window falls through to the normal back handling.
     */
    private boolean doubleBackToExitPressedOnce;
    private NavigationDrawerCallbacks mCallbacks;
    private int mCurrentSelectedPosition = 0;
    List<String> groupList;
    HashMap<String, List<String>> childData;
    private DrawerLayout drawer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. getUserData fills uid, roleid and token and, through initall,
        // creates the adapter. loadFirstPage then sends the first list request, and its response is
        // appended to that adapter. getNewsData runs after that list request has already gone out,
        // because each builder overwrites the shared iv and encryptedData fields.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_distributor_main);
        ButterKnife.bind(this);
        context = this;

        setSupportActionBar(toolbarCommon);
        drawersetup(toolbarCommon);
        getUserData();
        loadFirstPage();
        getNewsData();
        // A TextView marquee only scrolls while the view is selected, so this is what starts the
        // news ticker once text arrives.
        marqueeText.setSelected(true);
        confMenu();
    }

    private void confMenu() {
        // This same DrawerLayout is closed both from the item click listener and from selectItem.
        drawer = findViewById(R.id.drawer_layout);
        listSlidermenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                drawer.closeDrawer(GravityCompat.START);

            }
        });
        // The group list is copied from the map's key set, so group positions follow the map's
        // iteration order. The ITEM constants below are compared against those positions.
        childData = ExpandableListDataPump.getData();
        groupList = new ArrayList<String>(childData.keySet());
        ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(context, groupList, childData);
        listSlidermenu.setAdapter(expandableListAdapter);
        listSlidermenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        listSlidermenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {

                // Returning false here leaves ITEM5 to the default handling, which expands or
                // collapses the group to show its children. The other branches start a screen and
                // return true, which consumes the click.
                if (groupPosition == ExpandableListAdapter.ITEM5) {
                    return false;
                } else if (groupPosition == ExpandableListAdapter.ITEM8) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Tries the store app's market scheme first. If no installed app can
                        // handle that Intent, startActivity throws ActivityNotFoundException and
                        // the catch opens the same page over https instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                } else if (groupPosition == ExpandableListAdapter.ITEM1) {
                    // Starts a fresh copy of this activity on top of the current one rather than
                    // reusing it.
                    Intent intent = new Intent(context, DistributorMainActivity.class);
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM2) {
                    Intent intent = new Intent(context, DistributorProfileActivity.class);
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM3) {
                    // The history screen gets a fixed range from page "1" to "1000" with
                    // operatorId "1". The account report below uses the same range with operatorId
                    // "-1".
                    Intent intent = new Intent(context, DistributorHistoryActivity.class)
                            .putExtra("startpage", "1")
                            .putExtra("endpage", "1000")
                            .putExtra("operatorId", "1");
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM4) {
                    Intent intent = new Intent(context, AccountReportDist.class)
                            .putExtra("startpage", "1")
                            .putExtra("endpage", "1000")
                            .putExtra("operatorId", "-1");
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM6) {
                    Intent intent = new Intent(context, ResetPasswordActivity.class)
                            .putExtra("activityName", "Ditributor");
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM7) {
                    Intent intent = new Intent(context, ResetPinActivity.class)
                            .putExtra("activityName", "Ditributor");
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM9) {
                    Intent intent = new Intent(context, AboutUsActivity.class)
                            .putExtra("activityName", "Ditributor");
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM10) {
                    Intent intent = new Intent(context, ContactUsActivity.class);
                    startActivity(intent);
                } else if (groupPosition == ExpandableListAdapter.ITEM11) {
                    // Logout runs only when a stored login exists. It clears every preference, not
                    // just user_json, opens the login screen and finishes this activity so that
                    // back cannot return here.
                    if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                        AppController.getInstance().getPreferenceEditor().clear().commit();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                // Every group that is not ITEM5 ends here with the click consumed, whether or not
                // one of the branches above matched it.
                return true;
            }
        });

        // Listview on child click listener
        listSlidermenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Children are handled only under ITEM5 and ITEM6. The child position picks the
                // screen, and the list screens get page "1" to "10" plus a navigation marker
                // extra.
                if (groupPosition == ExpandableListAdapter.ITEM5) {
                    if (childPosition == ExpandableListAdapter.SUBITEM1_1) {
                        Intent intent = new Intent(context, AddDistributorActivity.class);
                        startActivity(intent);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_2) {
                        Intent intent = new Intent(context, DistributorListActivity.class)
                                .putExtra("startpage", "1")
                                .putExtra("endpage", "10")
                                .putExtra("DistRetailerListRWNavigation","DistRetailerListRWNavigation");
                        startActivity(intent);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_3) {
                        Intent intent = new Intent(context, DirectRetailerList.class)
                                .putExtra("startpage", "1")
                                .putExtra("endpage", "10")
                                .putExtra("DistRetailerListRWNavigation","DistRetailerListRWNavigation");
                        startActivity(intent);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_4) {
                        Intent intent = new Intent(context, RechargeDistributorActivity.class);
                        startActivity(intent);
                    }
                    return true;
                } else if (groupPosition == ExpandableListAdapter.ITEM6) {
                    if (childPosition == ExpandableListAdapter.SUBITEM1_1) {
                        Intent intent = new Intent(context, AddFosActivity.class);
                        startActivity(intent);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_2) {
                        Intent intent = new Intent(context, FosListActivity.class)
                                .putExtra("startpage", "1")
                                .putExtra("endpage", "10")
                                .putExtra("DistRetailerListRWNavigation","DistRetailerListRWNavigation");
                        startActivity(intent);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_3) {
                        Intent intent = new Intent(context, RechargeFosActivity.class);
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Child clicks in any other group are consumed and do nothing.
                    return true;
                }
            }
        });
        // Marks the remembered position, which starts at 0, as checked when the menu is first
        // built.
        listSlidermenu.setItemChecked(mCurrentSelectedPosition, true);
    }

    private void drawersetup(Toolbar toolbar) {
        DrawerLayout drawerView = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button. syncState aligns the
        // toggle with the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerView, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerView.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Set after syncState so that the custom side-menu icon replaces the toggle's default
        // icon.
        toolbar.setNavigationIcon(R.drawable.ic_side_menu);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Items in the NavigationView are routed to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // home_data is already this screen, so it opens nothing. The drawer is still closed below.
        if (id == R.id.home_data) {
        } else if (id == R.id.profile) {
            Intent intent = new Intent(this, RechargeMDitributor.class);
            startActivity(intent);
        } else if (id == R.id.history) {
            Intent intent = new Intent(this, MDistributorHistoryActivity.class)
                    .putExtra("startpage", "1")
                    .putExtra("endpage", "50");
            startActivity(intent);
        } else if (id == R.id.contactus) {
            Intent intent = new Intent(this, ContactUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.logout) {
            if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                AppController.getInstance().getPreferenceEditor().clear().commit();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }

        // Whichever item was chosen, including one that matches no branch, the drawer closes and
        // true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;


    }

    /**
     * ButterKnife routes clicks on both bound views to this one method, and the view id picks the
     * target screen.
     */
    @OnClick({R.id.search_et, R.id.add_distributors})
    public void submit(View view) {

        switch (view.getId()) {

            case R.id.search_et:
                startActivity(new Intent(context, SerahNewActivity.class));
                break;
            case R.id.add_distributors:
                startActivity(new Intent(context, AddDistributorActivity.class));
                break;
        }
    }

    private void getDistributorList() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // Sends whatever iv and encryptedData the last builder stored, so loadFirstPage must
            // fill them right before this call.
            new CommonAsyncTask(context).getDistributorRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getDistributorListLoadMore() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // Uses the same "distributorList" tag as the first page, so getResponse appends
            // load-more replies in exactly the same way.
            new CommonAsyncTask(context).getDistributorRetailerListLoadMore(iv, encryptedData, "distributorList");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getResponse(Object obj, String request) {

        // The tag chosen at send time picks the branch. In every branch status "1" means the data
        // field is decrypted with the reply's own IV, while other statuses skip parsing.
        if (request.equalsIgnoreCase("distributorList")) {
            DataForOperator dataForOperator = (DataForOperator) obj;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String body = dataForOperator.getData();
                String bodyIv = dataForOperator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(body, CryptLib.SHA256("YOUR_SECRET_KEY", 16), bodyIv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser jsonParser = new JsonParser();
                JsonElement mJson = jsonParser.parse(decryptedData);
                Gson gson = new Gson();
                // The decrypted text is parsed as a JSON array into a list of
                // DataForDistributorList, which is one page of entries.
                distributorPage = gson.fromJson(mJson, new TypeToken<List<DataForDistributorList>>() {
                }.getType());
                // An empty page marks the end of the list, so onLoadMore will pause rather than
                // request page count + 1. Any non-empty page re-enables loading.
                if (distributorPage.isEmpty()) {
                    loadMoreData = false;
                } else {
                    loadMoreData = true;
                }
                // Pages are appended, never replaced, so the list grows page by page in request
                // order.
                adapter.addAll(distributorPage);
                adapter.notifyDataSetChanged();
            }
        } else if (request.equalsIgnoreCase("refreshdata")) {

            // Both the on-resume request and getRefreshData use the "refreshdata" tag, so their
            // replies are handled identically here.
            DataForLogin dataForLogin = (DataForLogin) obj;
            String status = dataForLogin.getStatus();
            if (status.equalsIgnoreCase("1")) {
                String body = dataForLogin.getData();
                String bodyIv = dataForLogin.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(body, CryptLib.SHA256("YOUR_SECRET_KEY", 16), bodyIv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser jsonParser = new JsonParser();
                JsonElement mJson = jsonParser.parse(decryptedData);
                LoginDataAfterDecryption loginDetailsData = new Gson().fromJson(mJson, LoginDataAfterDecryption.class);
                // The decoded login is written back to user_json and then read again below. Later
                // screens and later reads here therefore see the refreshed token and balance.
                String json = AppController.getInstance().getGson().toJson(loginDetailsData);
                AppController.getInstance().getPreferenceEditor().putString("user_json", json).commit();
                if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                    String userJson = AppController.getInstance().getPreference().getString("user_json", "");
                    LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
                    // Updates uid, token, name, email and balance. roleid keeps the value read in
                    // getUserData, since this reply path never sets it.
                    uid = dataAfterDecryption.getUserId();
                    token = dataAfterDecryption.getToken();
                    name = dataAfterDecryption.getName();
                    email = dataAfterDecryption.getEmail();
                    balance = String.valueOf(dataAfterDecryption.getBalance());
                    userName.setText(name);
                    userEmail.setText(email);
                    myblnce.setText(balance);
                    // Unlike getUserData, this path also fills myBalance, so that view shows a
                    // value only after a refresh reply arrives.
                    myBalance.setText(balance);
                }
            } else if (status.equalsIgnoreCase("0")) {
                // Status "0" shows the server's message. Any other status leaves the views
                // unchanged.
                Toast.makeText(context, dataForLogin.getMessage(), Toast.LENGTH_LONG).show();
            }

        } else if (request.equalsIgnoreCase("newsData")) {
            DataForOperator dataForOperator = (DataForOperator) obj;
            String status = dataForOperator.getStatus();
            if (status.equalsIgnoreCase("1")) {
                String body = dataForOperator.getData();
                String bodyIv = dataForOperator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(body, CryptLib.SHA256("YOUR_SECRET_KEY", 16), bodyIv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser jsonParser = new JsonParser();
                JsonElement mJson = jsonParser.parse(decryptedData);
                Gson gson = new Gson();
                DataForNews dataForNews = gson.fromJson(mJson, DataForNews.class);
                headerImage = dataForNews.getImageNews();
                // Configures the banner slider from the decrypted image list: a scroll duration
                // factor of 7, a 10000 ms interval between pages, cycling from the last page back
                // to the first, and auto scroll started.
                sliderMain.setScrollDurationFactor(7);
                sliderMain.setAdapter(new PageAdaptewrforBannerMdd(context, headerImage));
                sliderMain.setInterval(10000);
                sliderMain.setCycle(true);
                sliderMain.startAutoScroll();
                textNews = dataForNews.getTextNews();
                // Titles are joined with a trailing separator. For example, titles "A" and "B"
                // give "A | B | ", and an empty list gives an empty string.
                String textAll = "";
                for (int i = 0; i < textNews.size(); i++) {
                    textAll = textAll + textNews.get(i).getTitle() + " | ";

                }
                marqueeText.setText(textAll);
            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                // On status "0" the server message is shown briefly. Other statuses are ignored.
                Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getNewsData() {
        // Builds the news payload from uid and token only. A fresh 16-byte IV is generated for
        // each request and travels with the encrypted body.
        iv = CryptLib.generateRandomIV(16); //generate IV
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The values are passed as arguments, but they are the same ones just written to the
        // shared fields.
        requestNewsData(iv, encryptedData);
    }

    private void requestNewsData(String iv, String encryptedData) {
        // With no connection the news request is silently skipped, with no toast, unlike the list
        // and refresh helpers.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getNewsData(iv, encryptedData, "newsData");

        }
    }

    private void getUserData() {
        // Without a stored login, uid, roleid and token keep their defaults and the views stay
        // empty. initall still runs, so the adapter exists before loadFirstPage sends anything.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            uid = dataAfterDecryption.getUserId();
            roleid = dataAfterDecryption.getRoleId();
            token = dataAfterDecryption.getToken();
            name = dataAfterDecryption.getName();
            email = dataAfterDecryption.getEmail();
            balance = String.valueOf(dataAfterDecryption.getBalance());
            userName.setText(name);
            userEmail.setText(email);
            myblnce.setText(balance);
            searchEt.setHint("Search Retailer...");
        }
        // The adapter must exist before the first list reply arrives, because getResponse appends
        // to it without a null check.
        initall();
    }

    private void loadFirstPage() {
        iv = CryptLib.generateRandomIV(16); //generate IV
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            // count is 1 here on first load. The first request therefore sends startPage 1 and
            // endPage "10".
            json.put("startPage", count);
            json.put("endPage", endPage);
            json.put("RoleId", roleid);
            json.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Must follow the builder directly, because getDistributorList reads iv and encryptedData
        // from the shared fields.
        getDistributorList();
    }

    /**
     * Same payload as loadFirstPage, but startPage comes from the count advanced by the load-more
     * listener.
     */
    private void loadNextPage() {
        iv = CryptLib.generateRandomIV(16); //generate IV
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("startPage", count);
            json.put("endPage", endPage);
            json.put("RoleId", roleid);
            json.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getDistributorListLoadMore();
    }

    /**
     * Sets up the distributor list with paged loading.
     */
    private void initall() {
        mLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(mLayoutManager);
        adapter = new DistriButorListAdapter(context, "DisributorHomeRechegeWidrawList");
        recycler.setAdapter(adapter);
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only while the last page was non-empty and a connection exists. For
                // example, after page 1 fills, count becomes 2 and loadNextPage requests startPage
                // 2.
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    count = count + 1;
                    loadNextPage();
                } else {
                    // Pausing stops the adapter's load-more footer from requesting again until
                    // loading is resumed.
                    adapter.pauseMore();
                }
            }
        });
    }

    private void refreshBalance() {
        iv = CryptLib.generateRandomIV(16); //generate IV
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getRefreshData();
        getResumeData();
    }

    private void refreshbalanceOnresume() {
        iv = CryptLib.generateRandomIV(16); //generate IV
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getResumeData();
    }

    private void getRefreshData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getRefreshData(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getResumeData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDataOnResume(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records the position, checks it in the list when the list is bound, closes the drawer, and
     * notifies any registered callback listener.
     */
    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        if (listSlidermenu != null) {
            listSlidermenu.setItemChecked(position, true);
        }
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    /**
     * Callback for anything that needs to be told which drawer position was selected. selectItem
     * calls it only when mCallbacks is non-null.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    /**
     * The balance request is sent before super.onResume. On first start this runs after onCreate,
     * so it overwrites the shared iv and encryptedData after the list and news requests have
     * already gone out.
     */
    @Override
    public void onResume() {
        // Sends only the on-resume request, tagged "refreshdata". Its reply updates the stored
        // login and the name, email and balance views.
        refreshbalanceOnresume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Only a second press inside the 2000 ms window reaches the default back behaviour, which
        // finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the reset Runnable runs there after 2000
        // ms and reopens the window for a single press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Adds nothing beyond the framework's own onPostCreate work. The drawer toggle was already
     * synced in drawersetup during onCreate.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }
}
