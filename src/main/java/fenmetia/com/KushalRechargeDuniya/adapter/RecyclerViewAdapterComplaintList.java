/*
 * Lists complaints in the transaction row layout, using the RowHolder of the retailer history
 * adapter. Each row passes the recharge data list and the complaint's operator id to the holder's
 * showOperator. It then shows the transaction id, query text, amount and status.
 */
package fenmetia.com.KushalRechargeDuniya.adapter;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.model.ComplaintListData;
import fenmetia.com.KushalRechargeDuniya.model.RechargeData;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import fenmetia.com.ashishMulti.adapter.RecyclerViewAdpaterForRetailerNewHistory.RowHolder;

import java.util.List;

/**
 * The retailer's complaints, each with its operator's name and icon.
 */
public class RecyclerViewAdapterComplaintList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * complaintList sets the row count and order; rechargeDatas is only handed on to each row.
     */
    private final List<ComplaintListData> complaintList;
    private final List<RechargeData> rechargeDatas;

    public RecyclerViewAdapterComplaintList(Context context, List<ComplaintListData> complaintList, List<RechargeData> rechargeDatas) {
        this.context = context;
        this.complaintList = complaintList;
        this.rechargeDatas = rechargeDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the adapter's context without being attached; the RecyclerView
        // adds it.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here returns only this RowHolder.
        RowHolder row = (RowHolder) holder;
        ComplaintListData item = complaintList.get(position);
        row.showOperator(rechargeDatas, item.getOperatorId());
        // The labels are built here: transaction 42 with amount 100 shows as "Txn 42" and "Rs
        // 100".
        row.number.setText("Txn " + item.getTransactionId());
        row.detail.setText(item.getQuery());
        row.amount.setText("Rs " + item.getAmount());
        row.status.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        // One row per complaint; an empty list shows no rows.
        return complaintList.size();
    }
}
