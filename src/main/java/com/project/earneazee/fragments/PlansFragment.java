/*
 * Lists plans from the server and lets the user request one by paying and uploading proof. Tapping
 * a plan opens a bottom sheet, and a picked screenshot comes back through onActivityResult under
 * request code 101. Submission posts the encoded image with plan and user details. The session
 * user is loaded once in onViewCreated and replaced on pull-to-refresh by a fresh profile fetch;
 * after a successful request that same object is updated and saved. Pull-to-refresh runs the
 * profile and plan requests side by side, and each callback stops the refresh spinner.
 */
package com.project.earneazee.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.project.earneazee.R;
import com.project.earneazee.adapters.PlanAdapter;
import com.project.earneazee.databinding.FragmentPlansBinding;
import com.project.earneazee.models.PlanModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.SampleVideoActivity;
import com.project.earneazee.ui.ScanActivity;
import com.project.earneazee.ui.WorkActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlansFragment extends Fragment {

    private FragmentPlansBinding binding;
    /**
     * Loaded from the session in onViewCreated and replaced by fetchUserData; supplies the uid and
     * referrer for requests.
     */
    private UserModel user;
    private String currentPlan = null;
    private PlanAdapter adapter;
    private Context activity;
    /**
     * Screenshot view of the most recently opened sheet; onActivityResult previews the pick into
     * it.
     */
    private ImageView imgScreenshot;

    /**
     * Set by onActivityResult and kept across sheets, so a later sheet passes the screenshot check
     * with an earlier pick.
     */
    private Uri screenshotUri;
    /**
     * Same list instance handed to the adapter; it is refilled in place so notifyDataSetChanged
     * shows new data.
     */
    private List<PlanModel> planList = new ArrayList<>();

    public PlansFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPlansBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once here; the refresh listener below dereferences it for the uid.
        user = SessionManager.getUserModel(getContext());

        binding.layout.btnStartTrial.setOnClickListener(v ->
                startActivity(new Intent(activity, SampleVideoActivity.class)));

        binding.rvPlans.setLayoutManager(new LinearLayoutManager(getContext()));
        // The plan amount is narrowed to int here, so the posted amount and the 10% reward both
        // use that whole-number value.
        adapter = new PlanAdapter(getContext(), planList, model -> {
            showPaymentDialogue(model.getName(), (int) model.getAmountPerMonth(), model.getId());
        });
        binding.rvPlans.setAdapter(adapter);

        // First load; later loads come only from pull-to-refresh.
        fetchPlans();

        // Pull-to-refresh
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Both requests are independent, so whichever finishes first clears the refresh
            // indicator.
            fetchUserData(user.getUid());
            fetchPlans();
        });
    }

    /**
     * Shows the progress bar; on a "success" reply it rebuilds the list, and any other status
     * leaves the current list unchanged.
     */
    private void fetchPlans() {
        binding.progressbar.setVisibility(View.VISIBLE);
        ApiManager.get("get_plans.php", new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                binding.progressbar.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONArray plansArray = response.getJSONArray("plans");
                        // Cleared only after getJSONArray succeeds, so a reply missing "plans"
                        // keeps the old items.
                        planList.clear();
                        Gson gson = new Gson();
                        for (int i = 0; i < plansArray.length(); i++) {
                            PlanModel plan = gson.fromJson(plansArray.getJSONObject(i).toString(), PlanModel.class);
                            planList.add(plan);
                        }
                        // A parse error part-way leaves the items read so far in the list without
                        // notifying the adapter.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                binding.progressbar.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Both spinners are stopped before the toast, so a failed load never leaves them
                // running.
                Toast.makeText(activity, "Error: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The uid is appended to the query string as is.
     */
    private void fetchUserData(String uid) {
        ApiManager.get("profile.php?uid=" + uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONObject userObj = response.getJSONObject("user");
                        Gson gson = new Gson();
                        // Replaces both the saved session user and the field, then re-binds the
                        // plan rows.
                        UserModel fetchedUser = gson.fromJson(userObj.toString(), UserModel.class);
                        SessionManager.saveUserModel(activity, fetchedUser);
                        user = fetchedUser;
                        checkActivePlan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every success reply, including a non-"success" status or a parse error.
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, "Error: " + error, Toast.LENGTH_SHORT).show();
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Only re-binds the adapter's rows; any plan state they show comes from the adapter's own
     * reads.
     */
    private void checkActivePlan() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showPaymentDialogue(String name, int rs, String planId) {
        // Builds a new sheet on every tap and repoints imgScreenshot at its screenshot view.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.payment_dialogue, null);
        dialog.setContentView(view);

        imgScreenshot = view.findViewById(R.id.screenshot); // from BottomSheet layout
        EditText inputTransactionId = view.findViewById(R.id.inputTransactionId);
        MaterialButton btnDone = view.findViewById(R.id.btnSubmit);

        // Tapping the QR opens ScanActivity with CLEAR_TOP, which removes activities above an
        // existing instance of it in the task.
        view.findViewById(R.id.paymentQR).setOnClickListener(v -> startActivity(new Intent(activity, ScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

        imgScreenshot.setOnClickListener(v -> selectImage());

        btnDone.setOnClickListener(v -> {
            String txnId = inputTransactionId.getText().toString().trim();
            // Checks the screenshot first, then marks an empty transaction id as an error on the
            // field itself.
            if (screenshotUri == null) {
                Toast.makeText(getContext(), "Please upload screenshot", Toast.LENGTH_SHORT).show();
            } else if (txnId.isEmpty()) {
                inputTransactionId.setError("Enter Transaction ID");
            } else {
                dialog.dismiss();
                subscribePlan(name, rs, txnId, planId);
            }
        });

        dialog.show();
    }

    /**
     * Uses the fragment's startActivityForResult with request code 101, which onActivityResult
     * matches.
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts any result for code 101 that carries a data URI, whatever its resultCode.
        if (requestCode == 101 && data != null && data.getData() != null) {
            screenshotUri = data.getData();
            // Previews only while the fragment's view exists.
            if(getView() != null) {
                imgScreenshot.setImageURI(screenshotUri);
            }
        }
    }

    /**
     * Full bitmap decode, JPEG quality 70 and Base64 with line wrapping behind a data URI prefix;
     * an IOException yields "".
     */
    private String getBase64Image(Uri imageUri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos); // Compress to JPEG
            byte[] imageBytes = baos.toByteArray();
            return "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Blocks the screen with a progress dialog that cannot be cancelled; every path below
     * dismisses it.
     */
    private void subscribePlan(String planName, int rs, String txnId, String planId) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            JSONObject params = new JSONObject();
            params.put("uid", user.getUid());
            params.put("txn_id", txnId);
            params.put("plan_id", planId);
            params.put("plan_name", planName);
            // The amount is the int from the adapter listener, not the model's raw value.
            params.put("amount", rs);
            params.put("validity", 30); // days
            params.put("refer_by", user.getReferredBy());
            // For rs 499 this posts 49.9, a double.
            params.put("refer_reward", rs * 0.1); // 10% of plan amount

            String base64Image = getBase64Image(screenshotUri);
            params.put("image", base64Image);

            ApiManager.post("upload_payment.php", params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    // On success the local user is marked "pending" with no expiry, saved to the
                    // session, and the rows are re-bound.
                    if ("success".equals(response.optString("status"))) {
                        user.setSubscriptionPlanName(planName);
                        user.setSubscriptionStatus("pending");
                        user.setSubscriptionExpiryDate("");
                        user.setPlanId(planId);

                        SessionManager.saveUserModel(getContext(), user);
                        checkActivePlan();
                        Toast.makeText(getContext(), "Request sent for a " + planName, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), response.optString("message", "Error submitting payment"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "Error: " + error, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Catches errors while building the parameters or encoding the image before any
            // request is sent.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens WorkActivity with the plan passed as the "plan" extra.
     */
    private void goToWorkActivity(String plan) {
        Intent intent = new Intent(getContext(), WorkActivity.class);
        intent.putExtra("plan", plan);
        startActivity(intent);
    }
}
