/*
 * Shows the signed-in user's wallet balances from the stored session and lets them move bonus
 * coins or plan-based additional coins through transfer_wallet.php, listing past transfers from
 * get_wallet_transfers.php. onCreate reads the uid once, binds the list adapter to transferList,
 * fills the balances and requests the history. A successful transfer writes the server's new
 * figures into the session, rereads them through setWalletData and reloads the history. The normal
 * and bonus fields mirror the last session read, and bonus gates the bonus button, while the
 * additional button rechecks the session's QR count on every tap.
 */
package com.project.earneazee.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.project.earneazee.adapters.TransferAdapter;
import com.project.earneazee.databinding.ActivityWalletBinding;
import com.project.earneazee.models.TransferModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class WalletActivity extends AppCompatActivity {

    private ActivityWalletBinding binding;
    /**
     * Stays null when no session user exists; the history URL then carries the text "null", and
     * JSONObject.put drops the uid key from the transfer body.
     */
    private String uid;
    /**
     * Derived from QR count times a plan rate in setWalletData and only displayed, never sent.
     */
    private double additionalBal;
    /**
     * The adapter holds this exact instance, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged then redraws it.
     */
    private List<TransferModel> transferList = new ArrayList<>();
    private TransferAdapter adapter;
    /**
     * Cached by the latest setWalletData call; bonus decides whether the bonus transfer is
     * attempted at all.
     */
    private double normal, bonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletBinding.inflate(getLayoutInflater());
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(binding.getRoot());

        UserModel user = SessionManager.getUserModel(this);
        if (user != null) uid = user.getUid();


        adapter = new TransferAdapter(this, transferList);
        binding.recyclerTransfer.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTransfer.setAdapter(adapter);

        // Runs before the listeners are attached, so bonus already holds the session value when
        // the first tap arrives.
        setWalletData();

        binding.txtTransfer.setOnClickListener(v -> {
            // Zero or a negative cached bonus is refused locally without any network call.
            if (bonus > 0) {
                performTransfer("bonus");
            } else {
                Toast.makeText(this, "No bonus coins to transfer", Toast.LENGTH_SHORT).show();
            }
        });

        binding.txtAddTransfer.setOnClickListener(v -> {
            // QR count is not cached in a field, so the session is read fresh on each tap.
            UserModel currentUser = SessionManager.getUserModel(this);
            if (currentUser != null && currentUser.getQrCount() > 0) {
                performTransfer("additional");
            } else {
                Toast.makeText(this, "No additional coins to transfer", Toast.LENGTH_SHORT).show();
            }
        });




        loadTransferHistory();
        binding.backButton.setOnClickListener(v->finish());
    }

    /**
     * With no session user nothing is updated, leaving the layout's default texts and the previous
     * field values.
     */
    private void setWalletData() {
        UserModel user = SessionManager.getUserModel(this);

        if (user != null) {
            normal = user.getNormalWallet();
            bonus = user.getBonusWallet();

            String formattedNormal = String.format(Locale.getDefault(), "%.2f", normal);
            String formattedBonus = String.format(Locale.getDefault(), "%.2f", bonus);
            binding.txtNormalAmount.setText(formattedNormal);
            binding.txtBonusAmount.setText(formattedBonus);
            int qrCounts = user.getQrCount();
            String planName = user.getSubscriptionPlanName();
            String planStatus = user.getSubscriptionStatus();

            // Status is compared ignoring case, so "ACTIVE" also shows the card; any other status
            // or null hides it.
            if (planStatus != null && planStatus.equalsIgnoreCase("active")) {
                binding.cardAdditional.setVisibility(View.VISIBLE);
                if (planName != null) {
                    if (planName.equalsIgnoreCase("Silver Plan")) {
                        // Example: 12 QR codes on "Gold Plan" give 12 × 0.25 = 3.00, shown as
                        // "3.00". A plan name matching none of the three branches leaves
                        // additionalBal as it was, which is 0.0 on first load.
                        additionalBal = qrCounts * 0.20;
                    } else if (planName.equalsIgnoreCase("Gold Plan")) {
                        additionalBal = qrCounts * 0.25;
                    } else if (planName.equalsIgnoreCase("Platinum Plan")) {
                        additionalBal = qrCounts * 0.30;
                    }
                }

                String formatAdditional = String.format(Locale.getDefault(), "%.2f", additionalBal);
                binding.txtAdditionalAmount.setText(formatAdditional);

            } else {
                binding.cardAdditional.setVisibility(View.GONE);
            }
        }
    }

    /**
     * type is "bonus" or "additional". The dialog cannot be cancelled, so no second transfer can
     * be started while one is pending; every exit path dismisses it.
     */
    private void performTransfer(String type) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Transferring...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            JSONObject params = new JSONObject();
            params.put("uid", uid);
            params.put("type", type);

            ApiManager.post("transfer_wallet.php", params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    if ("success".equals(response.optString("status"))) {
                        // Update SessionManager
                        UserModel user = SessionManager.getUserModel(WalletActivity.this);
                        if (user != null) {
                            // If the server omits normal_wallet, the current session value is
                            // kept.
                            user.setNormalWallet(response.optDouble("normal_wallet", user.getNormalWallet()));
                            if ("bonus".equals(type)) {
                                // A missing bonus_wallet is read as 0.0, and for additional
                                // transfers a missing qr_count as 0, so the matching balance reads
                                // zero afterwards.
                                user.setBonusWallet(response.optDouble("bonus_wallet", 0.0));
                            } else if ("additional".equals(type)) {
                                user.setQrCount(response.optInt("qr_count", 0));
                            }
                            SessionManager.saveUserModel(WalletActivity.this, user);
                        }
                        // Rereads the just-saved session, so the screen shows the server's
                        // figures.
                        setWalletData();
                        Toast.makeText(WalletActivity.this, "Coins transferred successfully!", Toast.LENGTH_SHORT).show();
                        loadTransferHistory();

                    } else {
                        Toast.makeText(WalletActivity.this, response.optString("message", "Transfer failed"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(WalletActivity.this, "Transfer failed",  Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Reached when building the JSON fails; no callback will run, so the dialog must be
            // dismissed here.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The list is cleared before the status check, so a non-success reply empties it. A parse
     * error partway through the array keeps the entries added so far.
     */
    private void loadTransferHistory() {

        ApiManager.get("get_wallet_transfers.php?uid=" + uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                transferList.clear();
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONArray data = response.getJSONArray("data");
                        Gson gson = new Gson();

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject obj = data.getJSONObject(i);
                            // Each element is turned back into text and mapped by Gson onto
                            // TransferModel fields by name.
                            TransferModel model = gson.fromJson(obj.toString(), TransferModel.class);
                            transferList.add(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                binding.txtNoData.setVisibility(transferList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String error) {
                // On a network error the earlier entries stay; the placeholder shows only if the
                // list was already empty.
                binding.txtNoData.setVisibility(transferList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

}
