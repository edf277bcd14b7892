/*
 * Lists withdrawal requests in a RecyclerView, each row showing coin amount, date, bank and
 * status, with the status text coloured by its value. item_transaction is inflated per holder and
 * its four views are found once. onBindViewHolder formats the WithdrawalModel at the position into
 * them.
 */
package com.project.earneazee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.project.earneazee.R;
import com.project.earneazee.models.WithdrawalModel;

import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.TransactionViewHolder> {

    private Context context;
    private List<WithdrawalModel> transactionList;

    public WithdrawalAdapter(Context context, List<WithdrawalModel> transactionList) {
        this.context = context;
        this.transactionList = transactionList;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        WithdrawalModel transaction = transactionList.get(position);

        // %d needs an integer type from getAmount; for example, 250 shows as 250 Coins. With no
        // locale argument, String.format uses the default locale.
        holder.txtAmount.setText(String.format("%d Coins", transaction.getAmount()));
        holder.txtDate.setText(transaction.getDate());
        holder.txtBank.setText("Bank: " + transaction.getBank());
        holder.txtStatus.setText("Status: " + transaction.getStatus());

        // set color based on status
        switch (transaction.getStatus().toLowerCase()) {
            case "pending":
                holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.status_orange));
                break;
            case "approved":
            case "completed":
                holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.status_green));
                break;
            case "rejected":
                holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.status_red));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, so binding a recycled row only sets text and colour.
         */
        TextView txtAmount, txtDate, txtBank, txtStatus;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtBank = itemView.findViewById(R.id.txtBank);
            txtStatus = itemView.findViewById(R.id.txtStatus);

        }
    }

}
