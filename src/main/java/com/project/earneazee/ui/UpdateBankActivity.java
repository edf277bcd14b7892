/*
 * Lets the signed-in user view and change their bank details. On open it loads the saved record
 * from get_bank.php into the form. On submit it checks that all five fields are filled and that
 * both account entries match, then posts them to save_bank.php. On success it returns RESULT_OK
 * with an "update" extra and closes. Both requests use the uid from the stored user and share one
 * progress dialog.
 */
package com.project.earneazee.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.project.earneazee.databinding.ActivityUpdateBankBinding;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import org.json.JSONObject;

public class UpdateBankActivity extends AppCompatActivity {

    private ActivityUpdateBankBinding binding;
    private ProgressDialog progressDialog;
    /**
     * Stays null when no user is stored in the session.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateBankBinding.inflate(getLayoutInflater());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(binding.getRoot());

        UserModel user = SessionManager.getUserModel(this);
        if (user != null) {
            uid = user.getUid();
        }

        // Created before loadBankDetails, which shows it immediately.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        loadBankDetails();

        binding.backButton.setOnClickListener(v -> finish());

        binding.btnUpdateBank.setOnClickListener(v -> {
            String accountNumber = binding.inputAccountNumber.getText().toString().trim();
            String confirmAccount = binding.inputConfirmAccount.getText().toString().trim();
            String accountHolder = binding.inputAccountHolder.getText().toString().trim();
            String ifsc = binding.inputIfsc.getText().toString().trim();
            String bankName = binding.inputBankName.getText().toString().trim();

            // The inputs are trimmed first, so a field with only spaces counts as empty.
            if (accountNumber.isEmpty() || confirmAccount.isEmpty() || accountHolder.isEmpty() || ifsc.isEmpty() || bankName.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }

            // An exact string match after trimming, so "0012" and "12" are treated as different
            // numbers.
            if (!accountNumber.equals(confirmAccount)) {
                Toast.makeText(this, "Account numbers do not match", Toast.LENGTH_SHORT).show();
                return;
            }

            updateBankDetails(accountNumber, accountHolder, ifsc, bankName);
        });
    }

    private void loadBankDetails() {
        progressDialog.show();
        ApiManager.get("get_bank.php?uid=" + uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                progressDialog.dismiss();
                // A non-success status dismisses the dialog and leaves the form blank without any
                // message.
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONObject bank = response.getJSONObject("bank");
                        // optString gives "" for missing keys, so absent values leave those fields
                        // empty rather than failing.
                        binding.inputAccountNumber.setText(bank.optString("account_number"));
                        // The confirm field is pre-filled with the same number, so resubmitting
                        // unchanged data passes the match check.
                        binding.inputConfirmAccount.setText(bank.optString("account_number"));
                        binding.inputAccountHolder.setText(bank.optString("account_holder"));
                        binding.inputIfsc.setText(bank.optString("ifsc"));
                        binding.inputBankName.setText(bank.optString("bank_name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Toast.makeText(UpdateBankActivity.this, "Failed to load data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateBankDetails(String accountNumber, String accountHolder, String ifsc, String bankName) {
        progressDialog.show();
        try {
            JSONObject params = new JSONObject();
            params.put("uid", uid);
            params.put("account_number", accountNumber);
            params.put("account_holder", accountHolder);
            params.put("ifsc", ifsc);
            params.put("bank_name", bankName);

            ApiManager.post("save_bank.php", params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    // Only a "success" status returns a result and closes; any other status keeps
                    // the form open for editing.
                    if ("success".equals(response.optString("status"))) {
                        Intent intent = new Intent();
                        intent.putExtra("update", "yes");
                        setResult(RESULT_OK, intent);
                        Toast.makeText(UpdateBankActivity.this, "Bank details updated successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Shows the server's message when one is present, otherwise a generic
                        // failure text.
                        Toast.makeText(UpdateBankActivity.this, response.optString("message", "Failed to save data"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(UpdateBankActivity.this, "Failed to save data", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Error preparing data", Toast.LENGTH_SHORT).show();
        }
    }
}
