/*
 * Lists subscription plans and, per row, decides from the stored session user which action the
 * status label offers: Activate, Waiting, Locked or Start Work. onBindViewHolder sets text, image
 * and tint for the plan, then checkCurrentPlanStatus overwrites the label from the user's plan id,
 * status and expiry date. A tap reads the label text back, so the text written during binding
 * decides whether the listener runs, a toast is shown or VideosActivity opens with the plan.
 */
package com.project.earneazee.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.project.earneazee.R;
import com.project.earneazee.databinding.ItemPlanBinding;
import com.project.earneazee.models.PlanModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.VideosActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    private final Context context;
    private final List<PlanModel> planList;
    /**
     * The click handler calls this without a null check whenever a row's label reads Activate.
     */
    private OnActiveListener listener;

    public PlanAdapter(Context context, List<PlanModel> planList, OnActiveListener onActiveListener) {
        this.context = context;
        this.planList = planList;
        this.listener = onActiveListener;
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPlanBinding binding = ItemPlanBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        PlanModel plan = planList.get(position);

        // Set basic data
        holder.binding.tvPlanName.setText(plan.getName());
        // For example, an amount of 499 and a validity of 30 show as ₹499 / 30 days.
        holder.binding.tvAmountDays.setText("₹" + plan.getAmountPerMonth() + " / " + plan.getValidity() + " days");
        holder.binding.tvDescription.setText(plan.getDescription());

        // Plan specific styling
        String planName = plan.getName();
        // Names are compared ignoring case, and only these three names set an image and tint at
        // this step; any other name changes neither.
        if (planName.equalsIgnoreCase("Silver Plan")) {
            holder.binding.planImage.setImageResource(R.drawable.ic_silver_plan);
            holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.iconColorPrimary));
        } else if (planName.equalsIgnoreCase("Gold Plan")) {
            holder.binding.planImage.setImageResource(R.drawable.ic_gold_plan);
            holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorWarning));
        } else if (planName.equalsIgnoreCase("Platinum Plan")) {
            holder.binding.planImage.setImageResource(R.drawable.ic_platinum_plan);
            holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.platinum_highlight));
        }

        // Check current plan status
        checkCurrentPlanStatus(plan, holder);

        // Click listener
        holder.binding.getRoot().setOnClickListener(v -> {
            // The choice rests on the label text written during this bind. Any other text, such as
            // Start Work, falls through to opening VideosActivity.
            String statusTvText = holder.binding.tvStatus.getText().toString();

            if (statusTvText.equalsIgnoreCase("Activate")) {
                listener.onItemClick(plan);
            } else if (statusTvText.equalsIgnoreCase("Waiting")) {
                Toast.makeText(context, "Current request on pending", Toast.LENGTH_SHORT).show();
            } else if (statusTvText.equalsIgnoreCase("Locked")) {
                Toast.makeText(context, "Complete or expire your current plan first", Toast.LENGTH_SHORT).show();
            } else {
                // Putting plan into the Intent as an extra requires PlanModel to be Parcelable or
                // Serializable.
                context.startActivity(new Intent(context, VideosActivity.class)
                        .putExtra("plan_model", plan));
            }
        });
    }

    /**
     * The four cases are tested in order and the first match returns, so a plan id with no expiry
     * date wins over both status checks. Example: with plan id p1, status active and a future
     * expiry, the p1 row shows Start Work and every other row shows Locked. Once the expiry has
     * passed, every row shows Locked. If no case matches, the label is left as binding found it.
     */
    private void checkCurrentPlanStatus(PlanModel planModel, PlanViewHolder holder) {
        // The user is read at each bind, so a redraw shows the session as it is stored now.
        UserModel currentUser = SessionManager.getUserModel(context);
        if (currentUser == null) {
            return; // No user, leave the status view untouched
        }

        String userPlanId = currentUser.getPlanId();
        String userStatus = currentUser.getStatus();
        String expiryDate = currentUser.getSubscriptionExpiryDate();

        // Check if expired
        boolean isExpired = true;
        if (expiryDate != null && !expiryDate.isEmpty()) {
            try {
                // The stored expiry must start with day-month-year separated by dashes; parse
                // throws ParseException when the start of the string doesn't fit.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date expDate = sdf.parse(expiryDate);
                if (expDate != null) {
                    // The parsed date is local midnight at the start of that day, so a plan counts
                    // as expired from the beginning of its expiry day.
                    isExpired = expDate.before(new Date());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Case 1: Has planId but NO expiry date
        if (userPlanId != null && !userPlanId.isEmpty() && (expiryDate == null || expiryDate.isEmpty())) {
            holder.binding.tvStatus.setVisibility(View.VISIBLE);
            // Plan ids are compared ignoring case here and in the cases below.
            if (userPlanId.equalsIgnoreCase(planModel.getId())) {
                holder.binding.tvStatus.setText("Waiting");
                holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_gray));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            } else {
                holder.binding.tvStatus.setText("Locked");
                holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, android.R.color.black));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
            return;
        }

        // Case 2: Inactive status with a plan
        if ("inactive".equalsIgnoreCase(userStatus) && userPlanId != null && !userPlanId.isEmpty()) {
            holder.binding.tvStatus.setVisibility(View.VISIBLE);
            if (userPlanId.equalsIgnoreCase(planModel.getId())) {
                // Same plan selected -> Show "Waiting"
                holder.binding.tvStatus.setText("Waiting");
                holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_gray));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            } else {
                // Different plan -> Show "Locked"
                holder.binding.tvStatus.setText("Locked");
                holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, android.R.color.black));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
            return;
        }

        // Case 3: Active status
        if ("active".equalsIgnoreCase(userStatus) && userPlanId != null && !userPlanId.isEmpty()) {
            holder.binding.tvStatus.setVisibility(View.VISIBLE);
            // An expired matching plan shows Locked just like a different plan, so an active user
            // is never offered Activate in this list.
            if (userPlanId.equalsIgnoreCase(planModel.getId()) && !isExpired) {
                // Same plan & not expired
                holder.binding.tvStatus.setText("Start Work");
                holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorStartWorkBlue));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            } else {
                // Different plan OR expired
                holder.binding.tvStatus.setText("Locked");
                holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, android.R.color.black));
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
            return;
        }

        // Case 4: Default state (no planId, inactive status)
        if ("inactive".equalsIgnoreCase(userStatus) && (userPlanId == null || userPlanId.isEmpty())) {
            setActivateButtonByPlanType(planModel, holder);
        }
    }


    // Set activate button with plan-specific colors
    private void setActivateButtonByPlanType(PlanModel planModel, PlanViewHolder holder) {
        // The label is hidden but its text is still Activate, and the click handler reads that
        // text, so tapping the row still reaches the listener.
        holder.binding.tvStatus.setVisibility(View.GONE);
        holder.binding.tvStatus.setText("Activate");
        holder.binding.tvStatus.setTextColor(context.getResources().getColor(R.color.black));

        // Used for any plan name other than the three checked below.
        int colorRes = R.color.default_plan;
        String planName = planModel.getName();

        if (planName.equalsIgnoreCase("Silver Plan")) {
            colorRes = R.color.silver_plan;
        } else if (planName.equalsIgnoreCase("Gold Plan")) {
            colorRes = R.color.gold_plan;
        } else if (planName.equalsIgnoreCase("Platinum Plan")) {
            colorRes = R.color.platinum_plan;
        }

        holder.binding.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, colorRes));
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for item_plan; rows reach their views through it instead of
         * findViewById.
         */
        ItemPlanBinding binding;

        public PlanViewHolder(@NonNull ItemPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the caller to handle a tap on a plan whose label reads Activate.
     */
    public interface OnActiveListener {
        void onItemClick(PlanModel planModel);
    }
}
