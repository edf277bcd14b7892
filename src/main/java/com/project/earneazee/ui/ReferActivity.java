/*
 * Shows the signed-in user's referral code, lets them copy or share it, and lets them apply
 * someone else's code once. The user model stored by SessionManager is the source of every value:
 * onCreate reads the uid from it, loadUserData fills the code and redeemed flag from it, and a
 * successful redeem writes the updated model back. Applying a code opens a bottom sheet, and its
 * submit goes through redeemCode to the apply_referral.php endpoint. The redeemed flag gates the
 * sheet, so a second attempt only shows a toast.
 */
package com.project.earneazee.ui;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.project.earneazee.R;
import com.project.earneazee.databinding.ActivityReferBinding;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import org.json.JSONObject;

public class ReferActivity extends AppCompatActivity {

    private ActivityReferBinding binding;
    private String uid;

    /**
     * These cache the session values. They stay at these defaults when no user model is stored, so
     * copying or sharing then uses an empty code.
     */
    private String myReferralCode = "";
    private boolean isAlreadyRedeemed = false;
    private double bonusWallet = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityReferBinding.inflate(getLayoutInflater());
        // FLAG_SECURE is set before the content view, so the screen cannot be captured in
        // screenshots or recordings and appears blank in the recent-apps list.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(binding.getRoot());

        // Get user data from Session
        UserModel user = SessionManager.getUserModel(this);
        if (user != null) {
            // uid stays null when no user model is stored, and is sent as it is with any later
            // redeem request.
            uid = user.getUid();
        }

        // Must run after setContentView, since it writes into the bound views.
        loadUserData();

        // Copy referral code
        binding.imgCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Referral Code", myReferralCode);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Code copied", Toast.LENGTH_SHORT).show();
        });

        // Redeem button → open bottom sheet
        binding.btnRedeem.setOnClickListener(v -> {
            // Checked at click time, so it reflects a redeem that succeeded earlier on this same
            // screen.
            if (!isAlreadyRedeemed) {
                showRedeemBottomSheet();
            } else {
                Toast.makeText(this, "Referral code already used", Toast.LENGTH_SHORT).show();
            }
        });

        // Share button
        binding.btnShare.setOnClickListener(v -> shareApp());

        // Back button
        binding.backButton.setOnClickListener(v -> finish());
    }

    // -----------------------------------
    // LOAD USER DATA FROM SESSION
    // -----------------------------------
    private void loadUserData() {
        UserModel user = SessionManager.getUserModel(this);
        if (user != null) {
            bonusWallet = user.getBonusWallet();
            // The code is shown on screen and also reused by redeemCode to refuse the user's own
            // code, and by shareApp.
            myReferralCode = user.getReferralCode();
            isAlreadyRedeemed = user.isRedeemed();

            // Update UI
            binding.txtReferralCode.setText(myReferralCode);

            // Once redeemed, the redeem button is hidden entirely rather than disabled.
            if (user.isRedeemed()) {
                binding.btnRedeem.setVisibility(View.GONE);
            } else {
                binding.btnRedeem.setVisibility(View.VISIBLE);
            }
        } else {
            // User data not found - use defaults
            bonusWallet = 0.0;
            myReferralCode = "";
            isAlreadyRedeemed = false;

            // Only the displayed text becomes "N/A"; the cached code stays empty.
            binding.txtReferralCode.setText("N/A");
            Toast.makeText(this, "User data not found. Please login again.", Toast.LENGTH_SHORT).show();
        }
    }

    // -----------------------------------
    // REDEEM CODE (BOTTOM SHEET)
    // -----------------------------------
    private void showRedeemBottomSheet() {

        // A fresh sheet and view are built on each tap, so earlier input is not kept.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_redeem_bottom, null);

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        EditText etReferralInput = view.findViewById(R.id.etReferralInput);
        MaterialButton btnSubmit = view.findViewById(R.id.btnSubmitCode);

        btnSubmit.setOnClickListener(v -> {
            String code = etReferralInput.getText().toString().trim();

            // The input is trimmed first, so a code of only spaces counts as empty and no request
            // is made.
            if (code.isEmpty()) {
                etReferralInput.setError("Enter code");
                return;
            }

            redeemCode(code, dialog);
        });

        dialog.show();
    }

    // -----------------------------------
    // REDEEM LOGIC
    // -----------------------------------
    private void redeemCode(String inputCode, BottomSheetDialog dialog) {

        // Compared ignoring case, so "ab12" is refused when the user's own code is "AB12".
        if (inputCode.equalsIgnoreCase(myReferralCode)) {
            Toast.makeText(this, "You cannot redeem your own code", Toast.LENGTH_SHORT).show();
            return;
        }

        // Show progress dialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing referral...");
        // The progress dialog is not cancellable. Every path below dismisses it: a server reply, a
        // network error, or an exception while building the request.
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            JSONObject params = new JSONObject();
            params.put("current_uid", uid);
            params.put("referral_code", inputCode);

            ApiManager.post("apply_referral.php", params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();

                    // Only an exact "success" status counts. Anything else shows the server's
                    // message, or a default when there is none, and leaves the sheet open for
                    // another try.
                    if ("success".equals(response.optString("status"))) {
                        // Update local model
                        UserModel user = SessionManager.getUserModel(ReferActivity.this);
                        if (user != null) {
                            user.setRedeemed(true);
                            // Adds one unit to the locally stored bonus, e.g. 2.5 becomes 3.5. The
                            // model is then saved so the next session read sees the redeemed
                            // state. If no model is stored, the sheet still closes but nothing
                            // local changes.
                            user.setBonusWallet(user.getBonusWallet() + 1.0);
                            SessionManager.saveUserModel(ReferActivity.this, user);

                            isAlreadyRedeemed = true;
                            binding.btnRedeem.setVisibility(View.GONE);
                        }

                        dialog.dismiss();
                        Toast.makeText(ReferActivity.this, "Referral success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ReferActivity.this, response.optString("message", "Invalid referral code"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(ReferActivity.this, "Failed to apply referral: " + error, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }

    // -----------------------------------
    // SHARE APP
    // -----------------------------------
    private void shareApp() {
        String appLink = "https://app.example/";

        // The current referral code is embedded in the message; with no session user it is empty.
        String shareText = "🎉 Hey! Check out this amazing app I'm using! 🎯\n"
                + "🔥 Earn rewards, generate QR codes, and more!\n"
                +"use this referral code: " +myReferralCode+"\n"
                +"👉 Download now: " + appLink + "\n\n"
                + "#Earneazee";


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Try QR Card Job App");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // FLAG_ACTIVITY_NEW_TASK is set on the shared intent, which the chooser then wraps.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
