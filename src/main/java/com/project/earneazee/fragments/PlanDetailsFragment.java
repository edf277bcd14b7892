/*
 * Shows the subscription area and decides from the cached session user whether a plan is active.
 * When one is, it reveals the videos card; otherwise it fetches the plan list from the server into
 * a recycler view. Plan taps arrive through the adapter's listener and open a chat URL with a
 * prefilled message to the support number from stored settings. The payment bottom sheet, the
 * image picker launcher and subscribePlan share selectedImageUri and bottomSheetImageView: the
 * picker stores the chosen URI and previews it in the sheet built last, and submission encodes
 * that URI as a JPEG data URI and posts it with plan and user fields. The binding exists only
 * between onCreateView and onDestroyView, so network callbacks check it before touching views.
 */
package com.project.earneazee.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.project.earneazee.R;
import com.project.earneazee.adapters.PlanAdapter;
import com.project.earneazee.databinding.FragmentPlanDetailsBinding;
import com.project.earneazee.models.PlanModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.SampleVideoActivity;
import com.project.earneazee.ui.VideosActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlanDetailsFragment extends Fragment implements PlanAdapter.OnActiveListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; anything that runs after the view is gone
     * must test it for null first.
     */
    private FragmentPlanDetailsBinding binding;
    private PlanAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and the adapter
     * sees the new items after notifyDataSetChanged.
     */
    private final List<PlanModel> planList = new ArrayList<>();
    /**
     * Context captured in onAttach and used for session lookups, dialogs, the clipboard and
     * toasts.
     */
    private Context activity;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Last image returned by the picker; it outlives a single sheet, so a later sheet accepts the
     * earlier pick without choosing again.
     */
    private Uri selectedImageUri;
    /**
     * Screenshot view of the most recently built payment sheet; the picker callback previews into
     * it.
     */
    private ImageView bottomSheetImageView;
    /**
     * Set to 1 after a successful payment request and to 0 after any failed one.
     */
    private int planSubscribed = 0;

    public PlanDetailsFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPlanDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Start Trial Button
        binding.layout.btnStartTrial.setOnClickListener(v ->
                startActivity(new Intent(getContext(), SampleVideoActivity.class)));

        // Initialize RecyclerView
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Passing this as the listener routes every plan tap to onItemClick.
        adapter = new PlanAdapter(requireContext(), planList, this);

        // Register for activity result
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a successful pick that carries data replaces the URI; a cancelled pick
                    // keeps the previous one.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        selectedImageUri  = result.getData().getData();
                        // Null until a payment sheet has been built, in which case the URI is
                        // stored without a preview.
                        if(bottomSheetImageView != null) {
                            bottomSheetImageView.setImageURI(selectedImageUri);
                        }
                    }
                }
        );

        binding.recyclerview.setAdapter(adapter);
        binding.cardVideos.setOnClickListener(v ->
                startActivity(new Intent(getContext(), VideosActivity.class)));

        // Runs after the adapter and launcher are ready, because loadPlans may notify the adapter.
        checkSubscriptionAndLoadPlans();
    }

    /**
     * Reads the cached user, which counts as active only when both plan id and expiry are
     * non-blank and neither is the literal text "null"; for example plan id "3" with expiry "" is
     * inactive, so the plans load.
     */
    private void checkSubscriptionAndLoadPlans() {
        UserModel user = SessionManager.getUserModel(activity);

        // Only show videos if a plan is actively assigned
        boolean isActive = user.getPlanId() != null && user.getSubscriptionExpiryDate() != null &&
                !user.getPlanId().trim().isEmpty() && !user.getSubscriptionExpiryDate().trim().isEmpty() &&
                !user.getPlanId().equalsIgnoreCase("null") && !user.getSubscriptionExpiryDate().equalsIgnoreCase("null");

        // An active user sees only the videos card; the list, trial layout, heading, spinner and
        // empty text are all hidden.
        if (isActive) {
            // Subscribed user ONLY
            binding.cardVideos.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.layout.getRoot().setVisibility(View.GONE);
            binding.t1.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.tvNoPlans.setVisibility(View.GONE);
        } else {
            // Not subscribed user
            binding.cardVideos.setVisibility(View.GONE);
            // Shows the trial layout and heading; the list and empty text stay for loadPlans to
            // decide.
            binding.layout.getRoot().setVisibility(View.VISIBLE);
            binding.t1.setVisibility(View.VISIBLE);

            // Load Plans from server
            loadPlans();
        }
    }

    /**
     * Shows the spinner and hides both the list and the empty text until the server answers.
     */
    private void loadPlans() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.recyclerview.setVisibility(View.GONE);
        binding.tvNoPlans.setVisibility(View.GONE);

        ApiManager.get("get_plans.php", new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The view is gone when the user left before the answer came.
                if (binding == null) return;
                // Any status other than "success" leaves the list hidden and shows the empty text.
                if ("success".equals(response.optString("status"))) {
                    // Cleared before parsing so a repeat load does not append duplicates.
                    planList.clear();
                    try {
                        JSONArray plansArr = response.getJSONArray("plans");
                        Gson gson = new Gson();
                        for (int i = 0; i < plansArr.length(); i++) {
                            // Each element is turned back into a string and mapped onto PlanModel
                            // by Gson field names.
                            PlanModel plan = gson.fromJson(plansArr.getJSONObject(i).toString(), PlanModel.class);
                            planList.add(plan);
                        }
                        // A successful reply with an empty array shows the empty text instead of a
                        // blank list.
                        if (planList.isEmpty()) {
                            binding.tvNoPlans.setVisibility(View.VISIBLE);
                            binding.recyclerview.setVisibility(View.GONE);
                        } else {
                            binding.recyclerview.setVisibility(View.VISIBLE);
                            binding.tvNoPlans.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // On a parse failure, items read before the error stay in planList, but
                        // the adapter is not notified and the list stays hidden behind the empty
                        // text.
                        e.printStackTrace();
                        binding.tvNoPlans.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvNoPlans.setVisibility(View.VISIBLE);
                }
                // Hidden on every success path, including the error branches above.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String error) {
                // Same view guard as onSuccess; a failed request shows the empty text.
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                binding.tvNoPlans.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; pending callbacks then see null and return early.
        binding = null;
    }

    @Override
    public void onItemClick(PlanModel model) {
        String phoneNumber = SessionManager.getSettingsModel(getContext()).getSupportNumber();

        if(phoneNumber == null || phoneNumber.trim().isEmpty()){
            phoneNumber = "+910000000000";
        }

        String message = "Hi, I am interested in this job. I would like to know more about this plans. Would you like to briefly explain";

        String encodedMessage = Uri.encode(message);
        String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + encodedMessage;

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starts the viewer in a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Builds a fresh sheet on every call and points bottomSheetImageView at this sheet's
     * screenshot view, so picker results preview here.
     */
    private void showPaymentDialog(PlanModel model) {

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.payment_dialogue, null);
        dialog.setContentView(view);

        bottomSheetImageView = view.findViewById(R.id.screenshot);
        MaterialButton btnSubmit = view.findViewById(R.id.btnSubmit);
        EditText inputTransactionId = view.findViewById(R.id.inputTransactionId);
        TextView txtUpi = view.findViewById(R.id.textUpi);

        // UPI id from stored settings, with a fixed fallback when it is blank.
        String upi = SessionManager.getSettingsModel(activity).getUpi();
        if(upi == null || upi.trim().isEmpty()){
            upi = "example@ybl";
        }
        txtUpi.setText(upi);
        ImageView paymentQR = view.findViewById(R.id.paymentQR);

        bottomSheetImageView.setOnClickListener(v -> {
            openImagePicker();
        });

        btnSubmit.setOnClickListener(v -> {
            String txn = inputTransactionId.getText().toString().trim();

            // Checks the transaction id first, then the image, and reports only the first problem.
            if (txn.isEmpty()) {
                Toast.makeText(activity, "Enter transaction id", Toast.LENGTH_SHORT).show();
            } else if (selectedImageUri == null) {
                Toast.makeText(activity, "Select valid image", Toast.LENGTH_SHORT).show();
            } else {
                // The sheet closes before subscribePlan shows its own blocking progress dialog.
                dialog.dismiss();
                subscribePlan(txn, model);
            }
        });

        paymentQR.setOnClickListener(v -> {
            showFullScreenImage();
        });

        txtUpi.setOnClickListener(v -> {
            String upiText = txtUpi.getText().toString().trim();
            if (!upiText.isEmpty()) {
                // Copies the shown UPI id as plain text labelled "UPI".
                ClipboardManager clipboard = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("UPI", upiText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "UPI copied to clipboard", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "No UPI to copy", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    private void showFullScreenImage() {
        // Full-screen, no-title theme, so the QR image fills the display.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.full_scree_image);

        ImageView fullImage = dialog.findViewById(R.id.fullImage);
        fullImage.setImageResource(R.drawable.paytm_qr);

        fullImage.setOnClickListener(v -> dialog.dismiss()); // Click to close
        dialog.show();
    }

    /**
     * Picks from the shared external image collection; the result comes back through
     * imagePickerLauncher.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imagePickerLauncher.launch(intent);
    }

    /**
     * Decodes the whole image into a bitmap, re-encodes it as JPEG at quality 70, and
     * Base64-encodes it with DEFAULT flags, which wrap lines, behind a data URI prefix. On
     * IOException it returns "", and the request is then sent with an empty image.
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
     * The progress dialog cannot be cancelled, so it stays until one of the paths below dismisses
     * it.
     */
    private void subscribePlan(String txn, PlanModel model) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        UserModel user = SessionManager.getUserModel(getContext());
        // With no cached user, it closes the dialog and returns without a message.
        if (user == null) {
            progressDialog.dismiss();
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put("uid", user.getUid());
            params.put("txn_id", txn);
            params.put("plan_id", model.getId());
            params.put("plan_name", model.getName());
            // Amount, validity and referral reward come straight from the tapped plan model.
            params.put("amount", model.getAmountPerMonth());
            params.put("validity", model.getValidity());
            params.put("refer_by", user.getReferredBy());
            params.put("refer_reward", model.getRefer_reward());

            // Image encoding runs on the calling thread before the request is posted.
            String base64Image = getBase64Image(selectedImageUri);
            params.put("image", base64Image);

            ApiManager.post("upload_payment.php", params, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    progressDialog.dismiss();
                    if ("success".equals(response.optString("status"))) {
                        // Marks the cached user active with this plan id but an empty expiry, so
                        // checkSubscriptionAndLoadPlans still treats the user as not subscribed
                        // the next time it runs.
                        user.setSubscriptionPlanName(model.getName());
                        user.setSubscriptionStatus("active");
                        user.setSubscriptionExpiryDate("");
                        user.setPlanId(model.getId());
                        SessionManager.saveUserModel(getContext(), user);
                        planSubscribed = 1;
                        Toast.makeText(activity, "Plan request submitted successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        planSubscribed = 0;
                        Toast.makeText(activity, response.optString("message", "Payment save error"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    planSubscribed = 0;
                    Toast.makeText(activity, "Payment request error: " + error, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Catches errors while building the parameters or encoding the image, then closes the
            // dialog and shows the message.
            e.printStackTrace();
            progressDialog.dismiss();
            planSubscribed = 0;
            Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Adds the given days to today with Calendar, which rolls over months and years, and formats
     * the result as day-month-year in the default locale.
     */
    private String getFutureDate(int daysToAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysToAdd);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime());
    }
}
