/*
 * Backs an ExpandableListView with a list of group titles and a map from each title to its child
 * titles. Counts and items are always read through the group's title, so the map is consulted each
 * time a group is measured or drawn. Group rows and child rows go through one helper, which reuses
 * a recycled row or inflates a new one and then sets its text.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * The drawer menu: group titles with their child items. ITEMn is the position of the n-th group,
 * SUBITEM1_n the position of the n-th child.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    public static final int ITEM1 = 0;
    public static final int ITEM2 = 1;
    public static final int ITEM3 = 2;
    public static final int ITEM4 = 3;
    public static final int ITEM5 = 4;
    public static final int ITEM6 = 5;
    public static final int ITEM7 = 6;
    public static final int ITEM8 = 7;
    public static final int ITEM9 = 8;
    public static final int ITEM10 = 9;
    public static final int ITEM11 = 10;
    public static final int SUBITEM1_1 = 0;
    public static final int SUBITEM1_2 = 1;
    public static final int SUBITEM1_3 = 2;
    public static final int SUBITEM1_4 = 3;

    private final Context context;
    private final List<String> groups;
    /**
     * Keyed by group title. Every title in groups must be a key here, because a missing key makes
     * getChildrenCount and getChild throw NullPointerException. Two groups with the same title
     * share one child list.
     */
    private final HashMap<String, List<String>> children;

    public ExpandableListAdapter(Context context, List<String> groups, HashMap<String, List<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because only the child position is returned; hasStableIds
        // reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.list_group, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(R.layout.list_item, getChild(groupPosition, childPosition), convertView, parent);
    }

    /**
     * The layout's root must itself be a TextView because the row is cast to one. A recycled
     * convertView is reused as it is, and only its text is replaced.
     */
    private View row(int layout, String title, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(title);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
