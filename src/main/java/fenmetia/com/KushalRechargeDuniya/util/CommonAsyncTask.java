/*
 * Each public method is a one-line wrapper that fixes an endpoint name and a reply model, then
 * calls post. The four login and refresh endpoints parse into DataForLogin and all the others into
 * DataForOperator. post starts one thread per call, which sends the JSON body over
 * HttpURLConnection, parses the reply with the app-wide Gson and posts one runnable to the main
 * looper. That runnable shows a toast or calls back into the context, so the context must
 * implement ApiResponse. When several calls are in flight, their callbacks can arrive in any
 * order.
 */
package fenmetia.com.KushalRechargeDuniya.util;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.appcontroller.AppController;
import fenmetia.com.KushalRechargeDuniya.interfaces.ApiResponse;
import fenmetia.com.KushalRechargeDuniya.model.DataForLogin;
import fenmetia.com.KushalRechargeDuniya.model.DataForOperator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts an encrypted request {iv, data} to the endpoint named after the method, off the main
 * thread, and hands the parsed reply to the calling screen's getResponse with the given tag.
 */
public class CommonAsyncTask {
    /**
     * Serves both to read base_url and as the callback target, so it stays referenced until every
     * request thread started with it has delivered.
     */
    private final Context context;

    public CommonAsyncTask(Context context) {
        this.context = context;
    }

    /**
     * iv and data go out exactly as given; any encryption is done by the caller before this point.
     */
    public void loginprocess(String iv, String data, String tag) {
        post("loginprocess", iv, data, tag, DataForLogin.class);
    }

    public void forgetPassword(String iv, String data, String tag) {
        post("forgetPassword", iv, data, tag, DataForLogin.class);
    }

    public void getRefreshData(String iv, String data, String tag) {
        post("getRefreshData", iv, data, tag, DataForLogin.class);
    }

    public void getDataOnResume(String iv, String data, String tag) {
        post("getDataOnResume", iv, data, tag, DataForLogin.class);
    }

    /**
     * From here on every endpoint parses its reply as DataForOperator; the tag lets a screen that
     * fires several of these tell the replies apart in getResponse.
     */
    public void getDistributorRetailerList(String iv, String data, String tag) {
        post("getDistributorRetailerList", iv, data, tag, DataForOperator.class);
    }

    public void getDistributorRetailerListLoadMore(String iv, String data, String tag) {
        post("getDistributorRetailerListLoadMore", iv, data, tag, DataForOperator.class);
    }

    public void getNewsData(String iv, String data, String tag) {
        post("getNewsData", iv, data, tag, DataForOperator.class);
    }

    public void addMDRetailer(String iv, String data, String tag) {
        post("addMDRetailer", iv, data, tag, DataForOperator.class);
    }

    public void addMDDistributor(String iv, String data, String tag) {
        post("addMDDistributor", iv, data, tag, DataForOperator.class);
    }

    public void lasttentransaction(String iv, String data, String tag) {
        post("lasttentransaction", iv, data, tag, DataForOperator.class);
    }

    public void complaintList(String iv, String data, String tag) {
        post("complaintList", iv, data, tag, DataForOperator.class);
    }

    public void addComplaint(String iv, String data, String tag) {
        post("addComplaint", iv, data, tag, DataForOperator.class);
    }

    public void makeRecharge(String iv, String data, String tag) {
        post("makeRecharge", iv, data, tag, DataForOperator.class);
    }

    public void fetchBillDetail(String iv, String data, String tag) {
        post("fetchBillDetail", iv, data, tag, DataForOperator.class);
    }

    public void fetchBillInfo(String iv, String data, String tag) {
        post("fetchBillInfo", iv, data, tag, DataForOperator.class);
    }

    public void getOperatorList(String iv, String data, String tag) {
        post("getOperatorList", iv, data, tag, DataForOperator.class);
    }

    public void browsePlan(String iv, String data, String tag) {
        post("browsePlan", iv, data, tag, DataForOperator.class);
    }

    public void rOffer(String iv, String data, String tag) {
        post("rOffer", iv, data, tag, DataForOperator.class);
    }

    public void resetPassword(String iv, String data, String tag) {
        post("resetPassword", iv, data, tag, DataForOperator.class);
    }

    public void resetPin(String iv, String data, String tag) {
        post("resetPin", iv, data, tag, DataForOperator.class);
    }

    public void balanceTransfer(String iv, String data, String tag) {
        post("balanceTransfer", iv, data, tag, DataForOperator.class);
    }

    /**
     * The URL is base_url with method appended as is, so base_url must already end with the
     * separator the server expects, e.g. ".../api/" plus "makeRecharge".
     */
    private void post(final String method, final String iv, final String data, final String tag, final Class<?> type) {
        final String url = context.getString(R.string.base_url) + method;
        // Built on the calling thread but bound to the main looper, so the result reaches the UI
        // thread whichever thread called post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One new thread per call, with no pool, queue or cancellation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null on every failure: connect or read timeout, an HTTP error status
                // (getInputStream throws for those), or a reply Gson cannot parse.
                Object model = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // A dead host is reported after at most 15 s of connecting; a stalled reply
                    // after 30 s without data.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    // JSONObject.put removes the key when the value is null, so a null iv or data
                    // is left out of the body rather than sent as null.
                    JSONObject body = new JSONObject();
                    body.put("iv", iv);
                    body.put("data", data);
                    OutputStream out = connection.getOutputStream();
                    // The request goes out when the body is written and the stream closed; the
                    // reply is read only after that.
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    // The reply is mapped straight onto type with no check of its content;
                    // deciding whether it means success is left to getResponse.
                    model = AppController.getInstance().getGson().fromJson(in, type);
                    in.close();
                } catch (Exception e) {
                    // Only logged; the user sees the generic toast below.
                    e.printStackTrace();
                }
                // Copied into a final local because the anonymous runnable can capture only
                // effectively final variables, and model is reassigned inside the try.
                final Object response = model;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // null is the single failure signal, so getResponse is never called with
                        // null and a failed request produces no callback at all.
                        if (response == null) {
                            Toast.makeText(context, "Server not reachable", Toast.LENGTH_SHORT).show();
                        } else {
                            ((ApiResponse) context).getResponse(response, tag);
                        }
                    }
                });
            }
        }).start();
    }
}
