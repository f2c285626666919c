/*
 * Builds the master distributor navigation menu as a map from group title to child item titles.
 * getData builds a new LinkedHashMap on each call, so iteration follows insertion order even
 * though the declared return type is HashMap.
 */
package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPumpMD {
    public static HashMap<String, List<String>> getData() {
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();
        List<String> home = new ArrayList<>();
        List<String> profile = new ArrayList<>();
        List<String> history = new ArrayList<>();
        List<String> accountReport = new ArrayList<>();
        List<String> resetPassword = new ArrayList<>();
        List<String> resetPin = new ArrayList<>();
        List<String> update = new ArrayList<>();
        List<String> about = new ArrayList<>();
        List<String> contact = new ArrayList<>();
        List<String> logout = new ArrayList<>();

        // Only "Distributors" and "Retailers" have children, three each; every other group maps to
        // an empty list, not to null.
        List<String> retailers = new ArrayList<>();
        retailers.add("Add Retailer");
        retailers.add("Retailer List");
        retailers.add("Recharge Retailer");

        List<String> distributors = new ArrayList<>();
        distributors.add("Add Distributor");
        distributors.add("Distributor List");
        distributors.add("Recharge Distributor");


        // The order of these puts is the menu order, so "Distributors" comes before "Retailers"
        // even though its list is built second.
        expandableListDetail.put("Home", home);
        expandableListDetail.put("Profile", profile);
        expandableListDetail.put("History", history);
        expandableListDetail.put("Account Report", accountReport);
        expandableListDetail.put("Distributors", distributors);
        expandableListDetail.put("Retailers", retailers);

        expandableListDetail.put("Reset Password", resetPassword);
        expandableListDetail.put("Reset Pin", resetPin);
        expandableListDetail.put("Update", update);
        expandableListDetail.put("About Us", about);
        expandableListDetail.put("Contact Us", contact);
        expandableListDetail.put("Logout", logout);

        return expandableListDetail;
    }
}
