/*
 * onBindViewHolder maps one history entry onto a RowHolder. It resolves the operator by a linear
 * search of rechargeDatas for the entry's operator id, and wires a click that starts
 * RetailerComplaintActivity with the transaction id and amount. Both lists are held by reference,
 * so the owner must call the adapter's notify methods after changing historyList. RowHolder is
 * public and static so another adapter can reuse the same row layout and operator lookup.
 */
package fenmetia.com.ashishMulti.adapter;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.model.DataForNewRechargeRetailerHistory;
import fenmetia.com.KushalRechargeDuniya.model.RechargeData;
import fenmetia.com.KushalRechargeDuniya.retailer.RetailerComplaintActivity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The retailer's transactions, each with its operator's name and icon. Tapping a row opens the
 * complaint form for that transaction.
 */
public class RecyclerViewAdpaterForRetailerNewHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<DataForNewRechargeRetailerHistory> historyList;
    /**
     * Searched on every bind; an operator id missing from it leaves that row's name and icon
     * blank.
     */
    private final List<RechargeData> rechargeDatas;

    public RecyclerViewAdpaterForRetailerNewHistory(Context context, List<DataForNewRechargeRetailerHistory> historyList, List<RechargeData> rechargeDatas) {
        this.context = context;
        this.historyList = historyList;
        this.rechargeDatas = rechargeDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every holder is a RowHolder; onBindViewHolder depends on
        // that when it casts.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        final DataForNewRechargeRetailerHistory item = historyList.get(position);
        // The history entry carries only the operator id; the name and icon come from
        // rechargeDatas.
        row.showOperator(rechargeDatas, item.getOperatorId());
        row.number.setText(item.getRechargeNo());
        row.detail.setText(item.getDate());
        // The amount is shown as returned behind a "Rs " prefix, e.g. 150 becomes "Rs 150", with
        // no number formatting.
        row.amount.setText("Rs " + item.getAmount());
        row.status.setText(item.getStatus());
        // A new listener on every bind captures this position's item, so a recycled row opens the
        // complaint for the transaction it shows now.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys transactionId and amount are what the complaint screen receives.
                context.startActivity(new Intent(context, RetailerComplaintActivity.class)
                        .putExtra("transactionId", item.getTransactionId())
                        .putExtra("amount", item.getAmount()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /** A row of item_transaction; the complaint list shows its rows with it too. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        public final TextView number;
        public final TextView detail;
        public final TextView amount;
        public final TextView status;

        public RowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.op_image);
            name = itemView.findViewById(R.id.ope_name);
            number = itemView.findViewById(R.id.mob_number);
            detail = itemView.findViewById(R.id.remark);
            amount = itemView.findViewById(R.id.txt_amount);
            status = itemView.findViewById(R.id.rechargestatus);
        }

        /** Shows the name and icon of the first operator with the given id, or nothing. */
        public void showOperator(List<RechargeData> operators, String operatorId) {
            // Reset before searching, so a recycled row with an unknown id shows empty fields
            // rather than the previous operator.
            name.setText("");
            image.setImageDrawable(null);
            for (RechargeData operator : operators) {
                // operatorId may be null and then matches nothing; each operator's own id must be
                // non-null, since equals is called on it.
                if (operator.getId().equals(operatorId)) {
                    name.setText(operator.getName());
                    image.setImageResource(operator.getImage());
                    // The first match wins, so with duplicate ids the earlier entry is shown.
                    break;
                }
            }
        }
    }
}
