/*
 * Shows either the user's withdrawal history or their referral list in one RecyclerView, chosen by
 * the "history" intent extra. onCreate reads the uid from the saved session, picks an adapter and
 * its backing list, and starts a single GET. The matching callback clears that list and fills it
 * with Gson-parsed entries when the status is "success". It then switches between the list and the
 * no-data text. Each adapter is bound to its own list object, so the callbacks change that list in
 * place rather than replacing it.
 */
package com.project.earneazee.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.project.earneazee.adapters.ReferrersAdapter;
import com.project.earneazee.adapters.WithdrawalAdapter;
import com.project.earneazee.databinding.ActivityHistoryBinding;
import com.project.earneazee.models.ReferralModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.models.WithdrawalModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryActivity extends AppCompatActivity {

    private ActivityHistoryBinding binding;
    /**
     * Created only in withdrawal mode and stays null in referral mode; only loadTransactions
     * touches it, and only that branch calls it.
     */
    private List<WithdrawalModel> transactionList;
    private WithdrawalAdapter adapter;
    private ReferrersAdapter referrersAdapter;
    /**
     * Stays null when no user is saved in the session.
     */
    private String uid;
    private String history = "";
    /**
     * Created up front, unlike transactionList, because the referral branch binds its adapter to
     * this exact instance.
     */
    private ArrayList<ReferralModel> refList =  new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(binding.getRoot());

        UserModel user = SessionManager.getUserModel(this);
        if (user != null) uid = user.getUid();
        history = getIntent().getStringExtra("history");

        binding.recyclerTransactions.setHasFixedSize(true);
        binding.recyclerTransactions.setLayoutManager(new LinearLayoutManager(this));

        // Any other value, including a missing extra, falls through to the referral view; the
        // comparison ignores case.
        if(history != null && history.equalsIgnoreCase("withdrawal_history")){
            transactionList = new ArrayList<>();
            adapter = new WithdrawalAdapter(this, transactionList);
            binding.recyclerTransactions.setAdapter(adapter);
            loadTransactions();
        }else {
            referrersAdapter = new ReferrersAdapter(this, refList);
            binding.recyclerTransactions.setAdapter(referrersAdapter);
            loadReferrers();
        }

        binding.backButton.setOnClickListener(v -> finish());
    }

    private void loadTransactions() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The uid is placed in the query string without URL encoding.
        ApiManager.get("get_withdrawals.php?uid=" + uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                binding.progressBar.setVisibility(View.GONE);
                // Cleared before parsing, so a non-success status or a parse failure ends with an
                // empty list and the no-data text.
                transactionList.clear();

                if ("success".equals(response.optString("status"))) {
                    // An exception part-way through keeps the entries already added; e.g. if the
                    // third element fails to parse, two rows still show.
                    try {
                        JSONArray array = response.getJSONArray("withdrawals");
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            WithdrawalModel model = gson.fromJson(obj.toString(), WithdrawalModel.class);
                            transactionList.add(model);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }

                // UI State Handling
                if (transactionList.isEmpty()) {
                    binding.txtNoData.setVisibility(View.VISIBLE);
                    binding.recyclerTransactions.setVisibility(View.GONE);
                } else {
                    binding.txtNoData.setVisibility(View.GONE);
                    binding.recyclerTransactions.setVisibility(View.VISIBLE);
                    // Notified only when rows exist; when the list is empty the RecyclerView is
                    // hidden, so no refresh is needed.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(HistoryActivity.this, "Failed to load transactions", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadReferrers() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Unlike loadTransactions, this hides both views first, so only the progress bar is
        // visible while the request runs.
        binding.txtNoData.setVisibility(View.GONE);
        binding.recyclerTransactions.setVisibility(View.GONE);

        ApiManager.get("get_referrals.php?uid=" + uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                binding.progressBar.setVisibility(View.GONE);
                refList.clear();

                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONArray array = response.getJSONArray("referrals");
                        Gson gson = new Gson();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            ReferralModel model = gson.fromJson(obj.toString(), ReferralModel.class);
                            refList.add(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (refList.isEmpty()) {
                    binding.txtNoData.setVisibility(View.VISIBLE);
                    binding.recyclerTransactions.setVisibility(View.GONE);
                } else {
                    binding.txtNoData.setVisibility(View.GONE);
                    binding.recyclerTransactions.setVisibility(View.VISIBLE);
                    referrersAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                binding.progressBar.setVisibility(View.GONE);
                // The list stays hidden from the reset above, so on failure only the no-data text
                // and the toast remain.
                binding.txtNoData.setVisibility(View.VISIBLE);
                Toast.makeText(HistoryActivity.this, "Failed to load referrals", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
