/*
 * Shows referred users as RecyclerView rows with name, date, bonus and profile picture, filled
 * from the list passed to the constructor. onCreateViewHolder inflates item_referrer and
 * ViewHolder finds the four views once. onBindViewHolder then sets them from the ReferralModel at
 * the position, loading the picture through Glide only when a profile value is present.
 */
package com.project.earneazee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.earneazee.R;
import com.project.earneazee.models.ReferralModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class ReferrersAdapter extends RecyclerView.Adapter<ReferrersAdapter.ViewHolder> {

    private Context context;
    private List<ReferralModel> list;

    public ReferrersAdapter(Context context, List<ReferralModel> referralModelList) {
        this.context = context;
        this.list = referralModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_referrer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReferralModel referralModel = list.get(position);
        holder.txtUsername.setText(referralModel.getUsername());
        // The date text is shown exactly as stored, with no parsing.
        holder.txtDate.setText(referralModel.getDate());
        // Formatted with the default locale, so 12.5 shows as +12.50, or with a comma as the
        // decimal separator in locales that use one.
        String formatedBonus = String.format(Locale.getDefault(), "%.2f", referralModel.getBonus());
        holder.txtBonus.setText("+" + formatedBonus);

        // A null or empty profile sets the placeholder directly and skips the Glide request. A
        // reused row's earlier request is cleared first, so it cannot land on this user.
        if (referralModel.getProfile() == null || referralModel.getProfile().isEmpty()) {
            Glide.with(context).clear(holder.imgProfile);
            holder.imgProfile.setImageResource(R.drawable.profileplaceholder);
            return;
        }

        // Glide ties this request to the ImageView, so a later load or clear on the same recycled
        // view replaces it.
        Glide.with(context).load(referralModel.getProfile()).placeholder(R.drawable.profileplaceholder).into(holder.imgProfile);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgProfile;
        TextView txtUsername, txtDate, txtBonus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProfile = itemView.findViewById(R.id.imgProfile);
            txtUsername = itemView.findViewById(R.id.txtUsername);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtBonus = itemView.findViewById(R.id.txtBonus);
        }
    }

}
