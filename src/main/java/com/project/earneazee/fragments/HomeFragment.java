/*
 * Shows the signed-in user's home screen from the user model kept by SessionManager: two wallet
 * balances, the referral code, an active-plan card, a videos card and an image slider loaded from
 * the server. onViewCreated first fills the views from the cached model through updateUI, then
 * wires the copy, share, support, videos and pull-to-refresh actions. A refresh requests
 * profile.php with the cached uid, saves the parsed user back to the session, redraws through
 * updateUI and reloads the sliders. imageList is shared with the SliderAdapter, so slider fetches
 * clear and refill that same list and then notify the adapter.
 */
package com.project.earneazee.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.project.earneazee.R;
import com.project.earneazee.adapters.SliderAdapter;
import com.project.earneazee.databinding.FragmentHomeBinding;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.VideosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    FragmentHomeBinding binding;
    /**
     * The Context received in onAttach; it is used for toasts, the clipboard, session reads and
     * the slider adapter.
     */
    private Context activity ;
    /**
     * The user last read from the session by updateUI; fetchUserData needs its uid, so a refresh
     * made while no user is stored only stops the spinner.
     */
    private UserModel model;
    /**
     * This one list instance is handed to SliderAdapter and changed in place, which is why
     * notifyDataSetChanged is enough for the slider to show new images.
     */
    private List<String> imageList = new ArrayList<>();
    private SliderAdapter adapter;
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = context;
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        
        // The inflater is built from the attached context rather than the supplied one, and no
        // container is passed, so the root's XML layout params are not applied against the
        // fragment container.
        binding = FragmentHomeBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before the listeners are set and before setupSliders, so the first screen
        // comes from the cached session model; fresh profile data arrives only through a swipe
        // refresh.
        updateUI();
        
        binding.ivCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager)
                    activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is whatever tvReferCode currently shows, which updateUI set from the
            // cached model; with no stored user it is the layout's own text.
            ClipData clip = ClipData.newPlainText("Refer Code",
                    binding.tvReferCode.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show();
        });
        
        binding.ivShare.setOnClickListener(v -> shareApp());
        
        setupSliders();

        // The string resource is parsed as HTML, so tags in qr_code_details render as formatting
        // in the text view.
        binding.textView.setText(
                Html.fromHtml(
                        getString(R.string.qr_code_details),
                        Html.FROM_HTML_MODE_LEGACY
                )
        );
        // When the session has no settings model, or its support number is blank, the number falls
        // back to the fixed one below.
        binding.supportCard.getRoot().setOnClickListener(v -> {

            // get admin number from session
            String phoneNumber = SessionManager.getSettingsModel(getContext()) != null
                    ? SessionManager.getSettingsModel(getContext()).getSupportNumber() : null; // session me stored admin number

            // fallback number (if admin number not found)
            if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
                phoneNumber = "+15550100000";
            }

            // hello message
            String message = "Hello! I am interested on this job please guide me for upgrade the plan ";

            // encode message for url
            String encodedMessage = Uri.encode(message);

            // whatsapp api url
            String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + encodedMessage;

            // The phone number goes into the URL unencoded and only the message is encoded, e.g.
            // the spaces in the message become %20.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        
    binding.cardVideos.setOnClickListener(v -> {
            // Open VideosActivity
            Intent intent = new Intent(getContext(), VideosActivity.class);
            startActivity(intent);
        });
        
        
        // fetchUserData both shows and hides the spinner itself, and it also stops it when no uid
        // is available.
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchUserData);
        
    }
    
    private void updateUI() {
        // The model is re-read from the session on every call, so after fetchUserData saves a new
        // user this call displays the new values.
        model = SessionManager.getUserModel(activity);
        // With no stored user, every view keeps its layout default and checkPlanStatus is skipped,
        // so the plan and videos cards keep their layout visibility.
        if (model == null) return;
        
        // "%.2f" forces 2 decimal places (e.g. 100 -> 100.00)
        String formattedNormal = String.format(Locale.getDefault(), "%.2f", model.getNormalWallet());
        String formattedBonus = String.format(Locale.getDefault(), "%.2f", model.getBonusWallet());
        
        binding.tvNormalWallet.setText(formattedNormal);
        binding.tvBonusWallet.setText(formattedBonus);
        
        String referCode = model.getReferralCode();
        binding.tvReferCode.setText(referCode);

        // checkPlanStatus reads model fields directly, so it must only run after the null check
        // above.
        checkPlanStatus();
        
        String planId = model.getPlanId();
        String expiry = model.getSubscriptionExpiryDate();
        
        // Logic: Show only if Plan ID exists AND Expiry exists
        if (planId != null && expiry != null &&
                !planId.trim().isEmpty() && !expiry.trim().isEmpty() &&
                !planId.equalsIgnoreCase("null") && !expiry.equalsIgnoreCase("null")) {
            
            // The videos card depends only on the plan ID and expiry being present and not the
            // literal text "null", never on the subscription status; e.g. a planId of "3" with an
            // expiry of "null" hides the card.
            binding.cardVideos.setVisibility(View.VISIBLE);
            
        } else {
            binding.cardVideos.setVisibility(View.GONE);
        }
    }
    
    private void fetchUserData() {
        if (model == null || model.getUid() == null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        
        // The spinner is set here as well because fetchUserData is not reached only from the swipe
        // gesture.
        binding.swipeRefreshLayout.setRefreshing(true);
        
        ApiManager.get("profile.php?uid=" + model.getUid(), new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (activity == null) return;
                binding.swipeRefreshLayout.setRefreshing(false); // Stop rotating circle
                
                try {
                    // Any status other than "success" shows the server's message, or "Failed to
                    // fetch data" when the response has no message.
                    if ("success".equals(response.optString("status"))) {
                        JSONObject userObj = response.getJSONObject("user");
                        
                        Gson gson = new Gson();
                        // Gson maps the keys of the "user" object onto UserModel fields; updateUI
                        // then reads the saved user back from the session.
                        UserModel updatedUser = gson.fromJson(userObj.toString(), UserModel.class);
                        
                        SessionManager.saveUserModel(activity, updatedUser);
                        updateUI();
                        // A successful profile refresh also reloads the slider images.
                        fetchSliderImages();
                        
                    } else {
                        Toast.makeText(activity, response.optString("message", "Failed to fetch data"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Error parsing data", Toast.LENGTH_SHORT).show();
                }
            }
            
            @Override
            public void onError(String error) {
                if (activity == null) return;
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(activity, "Error: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void setupSliders() {
        adapter = new SliderAdapter(activity, imageList);
        binding.viewPagerSlider.setAdapter(adapter);
        binding.dotsIndicator.attachTo(binding.viewPagerSlider);
        // This is the first slider load; later loads come only after a successful profile refresh.
        fetchSliderImages();
    }
    
    private void fetchSliderImages() {
        ApiManager.get("get_sliders.php", new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A non-success status is ignored silently, so the slider keeps the images it
                // already had.
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONArray slidersArray = response.getJSONArray("sliders");
                        // Clearing before refilling stops repeated fetches, from setup and from
                        // each refresh, from duplicating images.
                        imageList.clear();
                        for (int i = 0; i < slidersArray.length(); i++) {
                            imageList.add(slidersArray.getString(i));
                        }
                        if (imageList.isEmpty()) Toast.makeText(activity, "No slider images found", Toast.LENGTH_SHORT).show();
                        // The adapter is notified even for an empty array, so any old images
                        // disappear from the slider.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) { e.printStackTrace(); }
                }
            }
            
            @Override
            public void onError(String error) {
                Toast.makeText(activity, "Failed to load sliders: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void shareApp() {
        final String appLink = "https://downloads.example/";
        
        // The referral code is read from the session at share time, not from the view. With no
        // stored user the code is left empty.
        UserModel user = SessionManager.getUserModel(getContext());
        String shareText = "🎉 Hey! Check out this amazing app I'm using! 🎯\n🔥 Earn rewards, generate QR codes, and more!\nuse this referral code: "+(user != null ? user.getReferralCode() : "")+"\n👉 Download now: " + appLink + "\n\n" +
                "#Earneazee";
        
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Add Subject (useful if sharing to Email)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try QR Card Job App");
        // Add Text Body
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createChooser shows the share sheet every time instead of reusing a default app.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
    
    private void checkPlanStatus() {
        // 1. Plan active hai ki nahi, ye check karein
        // Agar plan active nahi hai to card hide karein
        if (!model.getSubscriptionStatus().equalsIgnoreCase("active")) {
            binding.cardPlan.setVisibility(View.GONE);
            return;
        }
        
        // 2. Details extract karein
        String planName = model.getSubscriptionPlanName(); // Ex: Gold Plan
        String expireDateStr = model.getSubscriptionExpiryDate();
        // 3. UI me details dikhayein
        String planStartDate = model.getStart_date();
        
        binding.tvPlanName.setText(planName);
        binding.tvExpireDate.setText(expireDateStr);
        
        // Plan-specific hours take priority; if either value is missing, blank or the text "null",
        // both are replaced together, e.g. a start of "10:00" with an empty end uses both times
        // from settings.
        String startTime = model.getPlanAppStartTime();
        String endTime = model.getPlanAppEndTime();
        // Agar plan me time nahi hai (Backup logic), to default time use karein
        if (startTime == null || startTime.trim().isEmpty() || endTime == null || endTime.trim().isEmpty() || startTime.equals("null") || endTime.equals("null")) {
            if (SessionManager.getSettingsModel(activity) != null) {
                startTime = SessionManager.getSettingsModel(activity).getAppStartTime();
                endTime = SessionManager.getSettingsModel(activity).getAppEndTime();
            } else {
                // Fallback agar settings bhi null hai
                startTime = "09:00";
                endTime = "18:00";
            }
        }
        
        // Format me dikhayein (start - end)
        binding.tvWorkingHours.setText(startTime + " - " + endTime);
        
        if (planName.equalsIgnoreCase("Silver Plan")
                || planName.equalsIgnoreCase("Gold Plan")
                || planName.equalsIgnoreCase("Platinum Plan")) {
        }
        // The start date is shown as the raw stored string, with no parsing or formatting.
        binding.tvStartDate.setText(planStartDate);
        // The card is made visible only after all of its text has been set.
        binding.cardPlan.setVisibility(View.VISIBLE);
        
    }
}
