/*
 * Shows holiday requests as RecyclerView rows, one per element of the list passed to the
 * constructor, each with user name, start and end dates, submission date, status and profile
 * picture. onCreateViewHolder inflates item_holiday and ViewHolder looks up the five views once.
 * onBindViewHolder then fills them from the HolidaysModel at the given position. Only the list
 * reference is kept, so the adapter sees later changes to that list once the caller notifies it.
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
import com.project.earneazee.models.HolidaysModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HolidaysAdapter extends RecyclerView.Adapter<HolidaysAdapter.ViewHolder> {

    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so its size bounds every position the
     * RecyclerView asks for.
     */
    private List<HolidaysModel> list;

    public HolidaysAdapter(Context context, List<HolidaysModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_holiday, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HolidaysModel model = list.get(position);

        holder.tvUsername.setText(model.getUsername());

        // Format holiday dates
        String dates = "From: " + model.getHoliday_start() + "  •  To: " + model.getHoliday_end();
        holder.tvHolidayDates.setText(dates);

        // Format created date
        Date date = new Date(model.getCreated_at());
        // new Date reads getCreated_at as milliseconds since the epoch, and the pattern prints
        // day, short month name and four-digit year in the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        holder.tvSubmittedDate.setText("Submitted: " + sdf.format(date));

        // Capitalize status
        holder.tvStatus.setText(model.getStatus().substring(0, 1).toUpperCase() + model.getStatus().substring(1));

        // Load profile image
        Glide.with(context)
                .load(model.getProfileImage())
                .placeholder(R.drawable.profileplaceholder)
                .into(holder.imgProfile);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgProfile;
        /**
         * Found once per holder, so binding a recycled row only sets text and images.
         */
        TextView tvUsername, tvHolidayDates, tvSubmittedDate, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgProfile = itemView.findViewById(R.id.imgProfile);
            tvUsername = itemView.findViewById(R.id.tvUsername);
            tvHolidayDates = itemView.findViewById(R.id.tvHolidayDates);
            tvSubmittedDate = itemView.findViewById(R.id.tvSubmittedDate);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

}
