/*
 * Lets the user request a withdrawal of normal-wallet coins to a saved bank account. onCreate
 * reads settings and the user from SessionManager, shows balances and the settings note, and
 * fetches the bank account from get_bank.php into a spinner. Choosing the add-account entry opens
 * UpdateBankActivity, and its "update" result triggers a refetch. The send button first checks the
 * clock against the settings' start and end times, then validates the input and posts the amount
 * to submit_withdrawal.php, saving the returned balance into the session before finishing.
 * selectedBank is the state shared between the spinner listener and the send step.
 */
package com.project.earneazee.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.project.earneazee.R;
import com.project.earneazee.databinding.ActivityWithdrawalBinding;
import com.project.earneazee.models.SettingsModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class WithdrawalActivity extends AppCompatActivity {
    private ActivityWithdrawalBinding binding;
    /**
     * Created once in onCreate and reused; only sendWithdrawalRequest shows it.
     */
    private ProgressDialog progressDialog;
    private SettingsModel settingsModel;
    /**
     * Empty means no usable account is chosen; only the spinner listener sets it.
     */
    private String selectedBank = "";
    private List<String> bankList = new ArrayList<>();
    /**
     * normalWallet also serves as the base for the fallback balance after a successful request.
     */
    private double normalWallet = 0, bonusWallet = 0;
    /**
     * Defaults to empty, so with no session user the bank URL ends in "uid=" and the request body
     * carries an empty uid.
     */
    private String uid = "";
    private int minimum_withdrawal = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawalBinding.inflate(getLayoutInflater());
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(binding.getRoot());

        settingsModel = SessionManager.getSettingsModel(this);
        // Without stored settings the limit defaults to 50 coins.
        minimum_withdrawal = (settingsModel != null) ? settingsModel.getMinWithdrawal() : 50;
        UserModel user = SessionManager.getUserModel(this);

        if (user != null) {
            uid = user.getUid();
        }

        // Non-cancellable, so the user cannot dismiss it while a request is in flight.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting Request...");
        progressDialog.setCancelable(false);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnSendRequest.setOnClickListener(v -> checkWithdrawalTimeAndProceed());
        loadUserWallet();
        loadBankOptions();
        setNote();
    }

    /**
     * Example: a stored normal wallet of 120 shows "Coins: 120.00"; with no user, both lines fall
     * back to zero texts.
     */
    private void loadUserWallet() {
        UserModel user = SessionManager.getUserModel(this);
        if (user != null) {
            normalWallet = user.getNormalWallet();
            bonusWallet = user.getBonusWallet();

            binding.txtNormalWallet.setText(String.format(Locale.getDefault(), "Coins: %.2f", normalWallet));
            binding.txtBonusWallet.setText(String.format(Locale.getDefault(), "Bonus Coins: %.2f", bonusWallet));
        } else {
            binding.txtNormalWallet.setText("Coins: 0.00");
            binding.txtBonusWallet.setText("Bonus Coins: 0.00");
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only a RESULT_OK result whose "update" extra equals "yes" (any
     * case) refetches the bank list.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    String returnedValue = result.getData().getStringExtra("update");
                    if ("yes".equalsIgnoreCase(returnedValue)) {
                        loadBankOptions();
                    }
                }
            }
    );

    /**
     * The reply holds a single bank object, so the spinner lists at most one account. A failed
     * status or parse error falls back to the add entry, and each call replaces both the adapter
     * and the selection listener.
     */
    private void loadBankOptions() {
        ApiManager.get("get_bank.php?uid=" + uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                bankList.clear();
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONObject bankObj = response.getJSONObject("bank");
                        String accNo = bankObj.optString("account_number");
                        String holder = bankObj.optString("account_holder");
                        bankList.add(accNo + " - " + holder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (bankList.isEmpty()) {
                    // Keeps the spinner from ever being empty. Because a spinner reports its
                    // initial selection of position 0, a list holding only this entry opens
                    // UpdateBankActivity as soon as it loads.
                    bankList.add("➕ Add New Bank Account");
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(WithdrawalActivity.this, R.layout.item_spinner_dropdown, bankList);
                adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                binding.bankSpinner.setAdapter(adapter);

                binding.bankSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int i, long id) {
                        String selected = bankList.get(i);
                        // Compared by exact text, so this label must stay identical to the one
                        // added above.
                        if (selected.equals("➕ Add New Bank Account")) {
                            selectedBank = "";
                            Intent intent = new Intent(WithdrawalActivity.this, UpdateBankActivity.class);
                            launcher.launch(intent);
                        } else {
                            selectedBank = selected;
                        }
                    }

                    @Override
                    public void onNothingSelected(android.widget.AdapterView<?> parent) {
                        selectedBank = "";
                    }
                });
            }

            @Override
            public void onError(String error) {
                // The spinner keeps whatever adapter it had, and selectedBank stays unchanged.
                Toast.makeText(WithdrawalActivity.this, "Error fetching bank details", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Without settings, tvNote keeps its layout text. The times are shown exactly as stored, not
     * reformatted.
     */
    private void setNote() {
        SettingsModel settings = SessionManager.getSettingsModel(this);

        if (settings != null) {
            String minWithdrawal = String.valueOf(settings.getMinWithdrawal());
            String startTime = settings.getStartTime();
            String endTime = settings.getEndTime();

            String infoText = "• Minimum Withdrawal: " + minWithdrawal + " Coins\n" +
                    "• Withdrawal Timings: " + startTime + " - " + endTime;

            binding.tvNote.setText(infoText);
        }
    }

    private void checkWithdrawalTimeAndProceed() {
        SettingsModel settings = SessionManager.getSettingsModel(this);
        if (settings == null) {
            Toast.makeText(this, "Settings not loaded. Please try again.", Toast.LENGTH_SHORT).show();
            return;
        }

        String startTimeStr = settings.getStartTime();
        String endTimeStr = settings.getEndTime();

        // Each time is tried as 12-hour first, then 24-hour: "06:00 PM" parses with sdf12, while
        // "18:00" fails there and parses with sdf24. If both fail, the second ParseException
        // reaches the outer catch. AM/PM markers follow the default locale.
        SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            Date startTime, endTime;
            try {
                startTime = sdf12.parse(startTimeStr);
            } catch (ParseException e) {
                startTime = sdf24.parse(startTimeStr);
            }

            try {
                endTime = sdf12.parse(endTimeStr);
            } catch (ParseException e) {
                endTime = sdf24.parse(endTimeStr);
            }

            if (startTime == null || endTime == null) {
                Toast.makeText(this, "Invalid withdrawal time format.", Toast.LENGTH_SHORT).show();
                return;
            }

            Calendar now = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();

            // The parsed Date lies on 1 January 1970; setting year, month and day moves it to
            // today and keeps the hour and minute.
            start.setTime(startTime);
            end.setTime(endTime);

            start.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            end.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            // Both ends are exact instants with zero seconds. For "10:00 AM" - "06:00 PM",
            // 10:00:00 and 17:59:59 pass and 18:00:01 is refused. An end before the start spans
            // midnight: for "10:00 PM" - "06:00 AM" only the hours between 06:00 and 22:00 are
            // refused.
            if (end.before(start) ? now.before(start) && now.after(end) : now.before(start) || now.after(end)) {
                showTimeAlertDialog(startTimeStr, endTimeStr);
                return;
            }

            // Reached only when the current time is inside the window.
            sendWithdrawalRequest();

        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error parsing withdrawal time.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be cancelled; only Close dismisses it.
     */
    private void showTimeAlertDialog(String startTime, String endTime) {
        new AlertDialog.Builder(this)
                .setTitle("Withdrawal Restricted")
                .setMessage("Withdrawal timings (" + startTime + " - " + endTime + ").\nYou can only withdraw during this period.")
                .setPositiveButton("Close", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    private void sendWithdrawalRequest() {
        String pointsStr = binding.etPoints.getText().toString().trim();

        // The time check has already passed, so these field checks run only inside the window.
        if (pointsStr.isEmpty() || selectedBank.isEmpty() || selectedBank.equals("No Bank Found")) {
            Toast.makeText(this, "Fill all fields correctly", Toast.LENGTH_SHORT).show();
            return;
        }


        double points;
        try {
            // Double.parseDouble also accepts forms such as "1e2" (100) or "-5"; "NaN" or
            // "Infinity" parse but make JSONObject.put throw, landing in the final catch.
            points = Double.parseDouble(pointsStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown only after local validation, so early returns never leave it open.
        progressDialog.show();
        try {
            JSONObject params = new JSONObject();
            params.put("uid", uid);
            params.put("amount", points);

            ApiManager.post("submit_withdrawal.php", params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    if ("success".equals(response.optString("status"))) {
                        // Update local user model and session
                        double newBalance = response.optDouble("new_balance", normalWallet - points);
                        UserModel currentUser = SessionManager.getUserModel(WithdrawalActivity.this);
                        if (currentUser != null) {
                            currentUser.setNormalWallet(newBalance);
                            SessionManager.saveUserModel(WithdrawalActivity.this, currentUser);
                        }
                        Toast.makeText(WithdrawalActivity.this, "Withdrawal request sent!", Toast.LENGTH_SHORT).show();
                        // The session is already saved, so the previous screen can read the
                        // reduced balance.
                        finish();
                    } else {
                        // A refusal is shown as a blocking dialog with the server's message, and
                        // the screen stays open so the amount can be changed.
                        new AlertDialog.Builder(WithdrawalActivity.this)
                                .setTitle("Withdrawal Failed")
                                .setMessage(response.optString("message", "Error submitting withdrawal"))
                                .setCancelable(false)
                                .setPositiveButton("Close", (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(WithdrawalActivity.this, "Error: " + error, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // The dialog is dismissed without any message to the user.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }
}
