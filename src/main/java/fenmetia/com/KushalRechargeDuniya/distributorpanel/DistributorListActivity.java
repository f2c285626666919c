/*
 * Shows the user's downline in pages. Each request builds JSON with the user id, page number, page
 * size, role and token, encrypts it with a fresh IV and sends it through CommonAsyncTask.
 * getResponse decrypts the reply, parses a list of rows and appends it to rows. The adapter holds
 * only the rows that pass the search filter, and showRows rebuilds it after each page and each
 * search edit. Reaching the end of the list raises count and asks for the next page; an empty page
 * or a failed status pauses loading.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.adapter.DistriButorListAdapter;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.DataForDistributorList;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;
import fenmetia.com.KushalRechargeDuniya.model.LoginDataAfterDecryption;
import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;
import fenmetia.com.KushalRechargeDuniya.util.ConnectionDetector;
import fenmetia.com.KushalRechargeDuniya.util.CryptLib;
import fenmetia.com.KushalRechargeDuniya.util.DataEncrtDecrypt;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's downline, a page at a time from the "startpage" page of "endpage" rows; the next
 * page loads when the list is scrolled to its end (the loading footer shows), until a page comes
 * back empty.
 */
public class DistributorListActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /** Only members of this role when set (sent as "ChildRoleId"); the "childRoleId" extra sets it. */
    protected int childRoleId = -1;
    /** Shows the search field, which filters the loaded rows by name or mobile. */
    protected boolean search;
    private Context context;
    private int uid;
    private int roleid;
    private String token;
    /**
     * The page number last requested, sent as startPage.
     */
    private int count = 1;
    /**
     * Page size, sent as a string as given.
     */
    private String endPage = "10";
    /**
     * Every row loaded so far, in arrival order and never filtered; the adapter holds only the
     * filtered copy.
     */
    private final List<DataForDistributorList> rows = new ArrayList<>();
    private DistriButorListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_list);
        ButterKnife.bind(this);
        context = this;
        // The field's current value is the default, so a preset from a subclass constructor, such
        // as 6 in DirectRetailerList, survives when no extra is passed.
        childRoleId = getIntent().getIntExtra("childRoleId", childRoleId);
        // Both paging extras are read only when startpage is present, and it must parse as an
        // integer. For example, startpage "3" with endpage "20" makes the first request page 3
        // with "20" as endPage.
        if (getIntent().getStringExtra("startpage") != null) {
            count = Integer.parseInt(getIntent().getStringExtra("startpage"));
            endPage = getIntent().getStringExtra("endpage");
        }
        // Without a saved login, uid and roleid stay 0 and token stays null.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            uid = dataAfterDecryption.getUserId();
            roleid = dataAfterDecryption.getRoleId();
            token = dataAfterDecryption.getToken();
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DistriButorListAdapter(context, "DistributorList");
        recycler.setAdapter(adapter);
        // The loading footer sits at the end of the list; reaching it raises count before the
        // request, so with the default start the pages go 1, 2, 3.
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                count = count + 1;
                getDistributorList();
            }
        });
        // Subclasses set search in their constructors; the watcher is attached only here, so when
        // search is false the filter is never rerun by typing.
        if (search) {
            searchEt.setVisibility(View.VISIBLE);
            searchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit refilters the rows already loaded; nothing is sent to the server.
                    showRows();
                }
            });
        }
        // The first request uses count unchanged, which is the start page.
        getDistributorList();
    }

    private void getDistributorList() {
        String iv = CryptLib.generateRandomIV(16);
        String encryptedData = null;
        JSONObject json = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("startPage", count);
            json.put("endPage", endPage);
            json.put("RoleId", roleid);
            json.put("Token", token);
            // ChildRoleId is sent only for positive values; the -1 default and 0 leave it out.
            if (childRoleId > 0) {
                json.put("ChildRoleId", childRoleId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The data is encrypted with the same IV that is sent beside it.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(json), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // "distributorList" is the tag that getResponse acts on.
            new CommonAsyncTask(context).getDistributorRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the loaded rows whose name or mobile holds the search text. */
    private void showRows() {
        String text = searchEt.getText().toString().trim().toLowerCase();
        List<DataForDistributorList> shown = new ArrayList<>();
        for (DataForDistributorList row : rows) {
            // The name is lowercased before the test, while the mobile is compared as it is. An
            // empty search text matches every row, since contains("") is true.
            if (row.getName().toLowerCase().contains(text) || row.getMobile().contains(text)) {
                shown.add(row);
            }
        }
        // Rebuilding from rows each time lets a wider search bring back rows that a narrower one
        // hid.
        adapter.clear();
        adapter.addAll(shown);
    }

    @Override
    public void getResponse(Object obj, String request) {
        if (request.equalsIgnoreCase("distributorList")) {
            DataForOperator dataForOperator = (DataForOperator) obj;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String decryptedData = null;
                try {
                    // The reply is decrypted with the IV it carries, not the one sent with the
                    // request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataForOperator.getData(), CryptLib.SHA256("YOUR_SECRET_KEY", 16), dataForOperator.getIv());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement mJson = new JsonParser().parse(decryptedData);
                List<DataForDistributorList> page = new Gson().fromJson(mJson, new TypeToken<List<DataForDistributorList>>() {
                }.getType());
                if (page.isEmpty()) {
                    // The last page was empty: no footer, no more requests.
                    adapter.pauseMore();
                }
                // New rows are appended, so earlier pages stay, and showRows passes them through
                // the current filter.
                rows.addAll(page);
                showRows();
            } else {
                // A failed status also stops further page requests, and the server message is
                // shown.
                adapter.pauseMore();
                Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
