/*
 * Binds downline rows for the EasyRecyclerView array adapter. Each row inflates item_distributor,
 * and RowHolder finds its three text views once. Binding then copies the item's name, mobile and
 * balance into them.
 */
package fenmetia.com.KushalRechargeDuniya.adapter;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.model.DataForDistributorList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The rows of the user's downline: name, mobile and balance.
 */
public class DistriButorListAdapter extends RecyclerArrayAdapter<DataForDistributorList> {
    private final String tag;

    public DistriButorListAdapter(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout parameters but not attached; the
        // RecyclerView adds it itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distributor, parent, false));
    }

    @Override
    public void OnBindViewHolder(RecyclerView.ViewHolder holder, DataForDistributorList item) {
        RowHolder row = (RowHolder) holder;
        row.name.setText(item.getName());
        row.mobile.setText(item.getMobile());
        // String.valueOf turns the balance into text, so a numeric balance is shown as digits
        // rather than taken by setText as a resource id.
        row.balance.setText(String.valueOf(item.getBalance()));
    }

    /**
     * Caches the three views when a row is created, so each bind does no lookups.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mobile;
        final TextView balance;

        RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            mobile = itemView.findViewById(R.id.mobile);
            balance = itemView.findViewById(R.id.balance);
        }
    }
}
