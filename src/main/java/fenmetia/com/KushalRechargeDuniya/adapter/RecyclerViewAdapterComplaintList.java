package fenmetia.com.KushalRechargeDuniya.adapter;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.model.ComplaintListData;
import fenmetia.com.KushalRechargeDuniya.model.RechargeData;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The retailer's complaints, each with its operator's name and icon.
 */
public class RecyclerViewAdapterComplaintList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ComplaintListData> complaintList;
    private final List<RechargeData> rechargeDatas;

    public RecyclerViewAdapterComplaintList(Context context, List<ComplaintListData> complaintList, List<RechargeData> rechargeDatas) {
        this.context = context;
        this.complaintList = complaintList;
        this.rechargeDatas = rechargeDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        ComplaintListData item = complaintList.get(position);
        row.name.setText("");
        row.image.setImageDrawable(null);
        for (RechargeData operator : rechargeDatas) {
            if (operator.getId().equals(item.getOperatorId())) {
                row.name.setText(operator.getName());
                row.image.setImageResource(operator.getImage());
                break;
            }
        }
        row.transaction.setText("Txn " + item.getTransactionId());
        row.query.setText(item.getQuery());
        row.amount.setText("Rs " + item.getAmount());
        row.status.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return complaintList.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView transaction;
        final TextView query;
        final TextView amount;
        final TextView status;

        RowHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.op_image);
            name = (TextView) itemView.findViewById(R.id.ope_name);
            transaction = (TextView) itemView.findViewById(R.id.mob_number);
            query = (TextView) itemView.findViewById(R.id.remark);
            amount = (TextView) itemView.findViewById(R.id.txt_amount);
            status = (TextView) itemView.findViewById(R.id.rechargestatus);
        }
    }
}
