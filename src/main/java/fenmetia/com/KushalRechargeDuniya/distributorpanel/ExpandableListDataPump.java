/*
 * Builds a fresh map of the distributor drawer on each call, with one entry per group title and
 * its child titles. The return type is HashMap, but the returned map keeps insertion order, so a
 * caller that copies keySet into a list gets the groups in the order they are put here.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds the distributor drawer menu as a map of group titles to their child items.
 */
public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        // LinkedHashMap keeps the groups in the order of the ExpandableListAdapter.ITEM constants.
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();
        // Retailers is the only group with children. Every other group gets an empty list rather
        // than no entry, so an adapter can count zero children for it.
        List<String> retailers = new ArrayList<>();
        retailers.add("Add Retailer");
        retailers.add("Retailer List");
        retailers.add("Direct Retailer List");
        retailers.add("Recharge Retailer");

        expandableListDetail.put("Home", new ArrayList<String>());
        expandableListDetail.put("Profile", new ArrayList<String>());
        expandableListDetail.put("History", new ArrayList<String>());
        expandableListDetail.put("Account Report", new ArrayList<String>());
        expandableListDetail.put("Retailers", retailers);
        expandableListDetail.put("Reset Password", new ArrayList<String>());
        expandableListDetail.put("Reset Pin", new ArrayList<String>());
        expandableListDetail.put("Update", new ArrayList<String>());
        expandableListDetail.put("About Us", new ArrayList<String>());
        expandableListDetail.put("Contact Us", new ArrayList<String>());
        expandableListDetail.put("Logout", new ArrayList<String>());
        return expandableListDetail;
    }
}
