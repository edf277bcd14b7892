/*
 * Shows the signed-in user's avatar, name and email from the session store, and wires each menu
 * row to open another screen. The view binding is created in onCreateView, then filled and given
 * listeners in onViewCreated. It is refreshed on every onResume so session changes appear on
 * return, and it is dropped in onDestroyView. The context captured in onAttach drives every Glide
 * call, Intent and SessionManager lookup. Logout clears the session and restarts the task at the
 * login screen, and the help button opens a WhatsApp chat with a prefilled greeting.
 */
package com.project.earneazee.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.project.earneazee.R;
import com.project.earneazee.auth.LoginActivity;
import com.project.earneazee.databinding.FragmentProfileBinding;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.HistoryActivity;
import com.project.earneazee.ui.HolidaysActivity;
import com.project.earneazee.ui.ProfileActivity;
import com.project.earneazee.ui.ReferActivity;
import com.project.earneazee.ui.UpdateBankActivity;
import com.project.earneazee.ui.WalletActivity;
import com.project.earneazee.ui.WithdrawalActivity;

public class ProfileFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView, so setProfileData and the listeners
     * may touch it only inside that window.
     */
    private FragmentProfileBinding binding;
    /**
     * The host context saved in onAttach, used in place of requireContext() for image loading,
     * Intents and session reads.
     */
    private Context activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load Profile Data
        setProfileData();

        // Implement Click Listeners
        clickEvents();

    }


    /**
     * Reads the cached UserModel from SessionManager and fills the header. If no user is stored,
     * the views keep their layout defaults. It runs from both onViewCreated and onResume, so it
     * must stay cheap and repeatable.
     */
    private void setProfileData() {
        UserModel userModel = SessionManager.getUserModel(activity);
        if (userModel!=null){
            // Image-loading exceptions are caught and only printed, so a failure here still lets
            // the username and email lines below run.
            try {
                Glide.with(activity)
                        .load(userModel.getProfileImageUrl())
                        .placeholder(R.drawable.profileplaceholder)
                        .into(binding.profileImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvUsername.setText(userModel.getUsername());
            binding.tvEmail.setText(userModel.getEmail());
        }
    }

    private void clickEvents() {
        // My Wallets
        binding.layout.itemWallets.setOnClickListener(v -> startActivity(new Intent(activity, WalletActivity.class)));

        // Refer & Earn
        binding.layout.itemRefer.setOnClickListener(v -> startActivity(new Intent(activity, ReferActivity.class)));

        // Transaction
        binding.layout.itemWithdrawal.setOnClickListener(v -> startActivity(new Intent(activity, WithdrawalActivity.class)));
        binding.layout.itemHolidays.setOnClickListener(v -> startActivity(new Intent(activity, HolidaysActivity.class)));

        // My Referrals
        binding.layout.itemMyRefers.setOnClickListener(v -> startActivity(new Intent(activity, HistoryActivity.class)
                .putExtra("history", "referral_history")));

        // Transactions
        binding.layout.itemTransactionHistory.setOnClickListener(v -> startActivity(new Intent(activity, HistoryActivity.class)
                .putExtra("history", "withdrawal_history")));

        // Update Profile
        binding.layout.itemMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ProfileActivity.class));
            }
        });

        // Update Bank Details
        binding.layout.itemUpdateBankDetails.setOnClickListener(v -> startActivity(new Intent(activity, UpdateBankActivity.class)));

        // Logout
        binding.layout.iteLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored session is cleared before navigating, so no stored user remains when
                // the login screen starts.
                SessionManager.clear(activity);
                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity already in the task, so Back
                // from the login screen cannot return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                requireActivity().finish();
            }
        });


        binding.layout.btnHelp.setOnClickListener(v -> {
            // The number comes from the cached settings. A null or whitespace-only value switches
            // to the hard-coded number below.
            String support = SessionManager.getSettingsModel(activity).getSupportNumber();
            if (support == null || support.trim().isEmpty()) {
                support = "+915550100000"; // Fallback number
            }

            String message = "Hello! I am messaging you from my " + getString(R.string.app_name);
            String encodedMessage = Uri.encode(message); // ✅ Safe message encoding
            String url = "https://api.whatsapp.com/send?phone=" + support + "&text=" + encodedMessage;

            // ACTION_VIEW hands the link to whichever installed app claims it, such as a browser
            // or the WhatsApp app.
            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(whatsappIntent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here. Otherwise it would
        // keep the destroyed view hierarchy alive.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the session each time the fragment returns to the foreground, so user data
        // changed while another screen was open is shown without recreating the view.
        setProfileData();
    }
}
