/*
 * Shows wallet transfers as RecyclerView rows of points, date and status. Rows are inflated from
 * item_wallet_transfer and the holder finds its three views once. onBindViewHolder copies the
 * TransferModel at the position into them with no conditional styling.
 */
package com.project.earneazee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.earneazee.R;
import com.project.earneazee.models.TransferModel;

import java.util.List;
import java.util.Locale;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferViewHolder> {

    private final Context context;
    private final List<TransferModel> list;

    public TransferAdapter(Context context, List<TransferModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_transfer, parent, false);
        return new TransferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransferViewHolder holder, int position) {
        TransferModel transfer = list.get(position);

        // Format points to always show two decimal places
        String formatedPoints = String.format(Locale.getDefault(), "%.2f", transfer.getPoints());
        // Uses the default locale, so 3.5 becomes 3.50 Coins, or 3,50 Coins where a comma is the
        // decimal separator.
        holder.txtPoints.setText(formatedPoints + " Coins");
        holder.txtDate.setText(transfer.getDate());
        // Status text is shown as stored, with no mapping or colouring.
        holder.txtStatus.setText(transfer.getStatus());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Package-private holder; its views are looked up by id once per inflated row.
     */
    static class TransferViewHolder extends RecyclerView.ViewHolder {

        TextView txtPoints, txtDate, txtStatus;

        public TransferViewHolder(@NonNull View itemView) {
            super(itemView);
            txtPoints = itemView.findViewById(R.id.txtPoints);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }

}
