package fenmetia.com.ashishMulti.adapter;

import fenmetia.com.KushalRechargeDuniya.model.DataForNewRechargeRetailerHistory;
import fenmetia.com.KushalRechargeDuniya.model.RechargeData;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * The retailer's transactions, each with its operator's name and icon.
 */
public class RecyclerViewAdpaterForRetailerNewHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<DataForNewRechargeRetailerHistory> historyList;
    private final List<RechargeData> rechargeDatas;

    public RecyclerViewAdpaterForRetailerNewHistory(Context context, List<DataForNewRechargeRetailerHistory> historyList, List<RechargeData> rechargeDatas) {
        this.context = context;
        this.historyList = historyList;
        this.rechargeDatas = rechargeDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }
}
