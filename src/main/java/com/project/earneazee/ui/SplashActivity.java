/*
 * Routes the app after a two-second splash based on the stored session. Without a login flag and a
 * stored user it opens login. Otherwise it refreshes the profile from profile.php and, if needed,
 * downgrades an expired subscription both locally and on the server. It then loads settings.php
 * and opens the main screen. Each step starts from the previous step's callback, the user and then
 * the settings are saved before MainActivity starts, and any failure shows a retry for just that
 * step.
 */
package com.project.earneazee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.project.earneazee.MainActivity;
import com.project.earneazee.auth.LoginActivity;
import com.project.earneazee.databinding.ActivitySplashBinding;
import com.project.earneazee.models.SettingsModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * In milliseconds.
     */
    private static final long SPLASH_DELAY = 2000;
    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(binding.getRoot());
        
        // The no-argument Handler binds to the current thread's looper, which in onCreate is the
        // main thread, so the delayed block can start activities.
        new Handler().postDelayed(() -> {
            boolean isLoggedIn = SessionManager.getBoolean(this, "login", false);
            UserModel user = SessionManager.getUserModel(this);

            // Requires both the flag and a stored user; either one missing sends the user to
            // login.
            if (isLoggedIn && user != null) {
                String uid = user.getUid();
                fetchUserAndSettingsData(uid);
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }, SPLASH_DELAY);
    }

    private void fetchUserAndSettingsData(String uid) {
        // 1. Fetch User Profile
        ApiManager.get("profile.php?uid=" + uid, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // optString returns "" when "status" is absent, so a missing status is treated
                // like a failure, and the session is cleared.
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONObject userObj = response.getJSONObject("user");
                        Gson gson = new Gson();
                        UserModel user = gson.fromJson(userObj.toString(), UserModel.class);

                        boolean needsUpdate = false;
                        // The expiry date is only checked when the status is "active"; other
                        // statuses are saved unchanged.
                        if ("active".equalsIgnoreCase(user.getStatus())) {
                            String expiryDateStr = user.getSubscriptionExpiryDate();
                            if (expiryDateStr != null && !expiryDateStr.isEmpty()) {
                                try {
                                    // The date is parsed as midnight at the start of the given
                                    // day, so a plan counts as expired for the whole of its expiry
                                    // day.
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                    Date expiryDate = sdf.parse(expiryDateStr);
                                    if (expiryDate != null && expiryDate.before(new Date())) {
                                        // Plan Expired
                                        user.setSubscriptionStatus("inactive");
                                        user.setSubscriptionExpiryDate("");
                                        user.setPlanId("");
                                        user.setSubscriptionPlanName("");
                                        needsUpdate = true;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (needsUpdate) {
                            try {
                                JSONObject updateParams = new JSONObject();
                                updateParams.put("user_id", user.getUid());
                                updateParams.put("subscriptionStatus", "inactive");
                                updateParams.put("subscriptionExpiryDate", "");
                                updateParams.put("planId", "");
                                updateParams.put("subscriptionPlanName", "");

                                // Every outcome of this post, including an error or an exception
                                // while building it, saves the downgraded user locally and moves
                                // on to settings, so startup never stops here.
                                ApiManager.post("update_profile.php", updateParams, new ApiManager.ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject resp) {
                                        SessionManager.saveUserModel(SplashActivity.this, user);
                                        fetchSettingsAndProceed();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        SessionManager.saveUserModel(SplashActivity.this, user);
                                        fetchSettingsAndProceed();
                                    }
                                });
                            } catch (Exception e) {
                                SessionManager.saveUserModel(SplashActivity.this, user);
                                fetchSettingsAndProceed();
                            }
                        } else {
                            SessionManager.saveUserModel(SplashActivity.this, user);
                            fetchSettingsAndProceed();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showError(() -> fetchUserAndSettingsData(uid));
                    }
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onError(String error) {
                showError(() -> fetchUserAndSettingsData(uid));
            }
        });
    }

    /**
     * The second and last network step; only a "success" status with a valid "settings" object
     * reaches MainActivity.
     */
    private void fetchSettingsAndProceed() {
        ApiManager.get("settings.php", new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONObject settingsObj = response.getJSONObject("settings");
                        Gson gson = new Gson();
                        SettingsModel settings = gson.fromJson(settingsObj.toString(), SettingsModel.class);
                        SessionManager.saveSettingsModel(SplashActivity.this, settings);

                        // Finishing removes the splash screen from the back stack, so pressing
                        // back from the main screen does not return to it.
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showError(() -> fetchSettingsAndProceed());
                    }
                } else {
                    showError(() -> fetchSettingsAndProceed());
                }
            }

            @Override
            public void onError(String error) {
                showError(() -> fetchSettingsAndProceed());
            }
        });
    }

    private void goToLogin() {
        // Clearing the session first means the next launch also goes straight to login.
        SessionManager.clear(this);
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Swaps the spinner for the error text and retry button. Each call replaces the click
     * listener, so retry always reruns the step that failed most recently, after the spinner is
     * restored.
     */
    private void showError(Runnable retryAction) {
        binding.progressBar.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.VISIBLE);
        binding.btnRetry.setVisibility(View.VISIBLE);
        binding.btnRetry.setOnClickListener(v -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.tvError.setVisibility(View.GONE);
            binding.btnRetry.setVisibility(View.GONE);
            if (retryAction != null) {
                retryAction.run();
            }
        });
    }
}
