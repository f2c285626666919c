/*
 * Asks for the offers on one number instead of the operator's plans. It reuses the parent's
 * screen, list and click handling, and overrides only the request body and the call that sends it.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.util.CommonAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The operator's offers for the number.
 */
public class ROfferActivity extends BowsePlanActivity {

    @Override
    protected JSONObject request() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("userId", uid);
        object.put("OperatorId", optId);
        object.put("RechargeNo", mobileNo);
        object.put("OfferCode", ROfferCode);
        object.put("Token", token);
        return object;
    }

    @Override
    protected void send(String iv, String encryptedData) {
        new CommonAsyncTask(this).rOffer(iv, encryptedData, "rOffer");
    }
}
