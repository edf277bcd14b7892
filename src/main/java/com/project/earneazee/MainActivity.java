/*
 * Hosts a three-tab screen that swaps fragments into one frame, and on every resume runs a gate
 * that can stop the app. The gate first fetches the user profile, then the settings, caching each
 * through SessionManager. If a request fails or its reply is not a success, the cached models are
 * used instead. checkAppState then works through account status, blocking, a working-hours window,
 * the version and several holiday rules. Most of these show a dialog that cannot be dismissed and
 * whose only button ends the process; a deleted account just closes the screen.
 */
package com.project.earneazee;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.project.earneazee.databinding.ActivityMainBinding;
import com.project.earneazee.fragments.HomeFragment;
import com.project.earneazee.fragments.PlansFragment;
import com.project.earneazee.fragments.ProfileFragment;
import com.project.earneazee.models.SettingsModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Keeps no gate result between resumes. Each onResume re-reads fresh or cached models, so every
 * return to this screen runs all the checks again.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any fragment load or tab highlight. loadFragment and highlightTab
     * both read it, so neither may run before inflate.
     */
    private ActivityMainBinding binding;
    private final String activeColor = "#5C6BC0"; // Indigo
    private final String inactiveColor = "#888888"; // Grey

    private static final int REQUEST_CODE_STORAGE = 101;
    private static final int REQUEST_PICK_IMAGE = 102;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the secure flag is set, but it is attached only afterwards
        // by setContentView.
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(binding.getRoot());

        // Load default fragment
        loadFragment(new HomeFragment());
        highlightTab("home");

        // Handle taps
        binding.navHome.setOnClickListener(v -> {
            loadFragment(new HomeFragment());
            highlightTab("home");
        });

        binding.navPlans.setOnClickListener(v -> {
            loadFragment(new PlansFragment());
            highlightTab("plans");
        });

        binding.navProfile.setOnClickListener(v -> {
            loadFragment(new ProfileFragment());
            highlightTab("profile");
        });

        // Runs once per onCreate, so an APP_OPEN event is also logged when a configuration change
        // recreates the activity.
        setAnalytics();
    }

    private void setAnalytics() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "app_open");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at first start. Coming back from the browser after the
        // update dialog repeats both requests and every check.
        initAppState();
    }

    private void initAppState() {
        UserModel localUser = SessionManager.getUserModel(this);
        // Without a stored user or uid nothing runs at all, not even the cached check, so the app
        // stays open.
        if (localUser == null || localUser.getUid() == null) return;

        // Fetch fresh profile from server
        ApiManager.get("profile.php?uid=" + localUser.getUid(), new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Any status other than the exact string success takes the cached path. This
                    // includes a missing key, for which optString gives an empty string.
                    if ("success".equals(response.optString("status"))) {
                        JSONObject userObj = response.getJSONObject("user");
                        Gson gson = new Gson();
                        // Fields of the user JSON map onto UserModel by name. The result replaces
                        // the cached user before settings are fetched, so a later fallback sees
                        // this copy.
                        UserModel user = gson.fromJson(userObj.toString(), UserModel.class);
                        
                        SessionManager.saveUserModel(MainActivity.this, user);
                        
                        // Now fetch settings to check app state
                        fetchSettingsAndCheckState(user);
                    } else {
                        runLocalStateCheck();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runLocalStateCheck();
                }
            }

            @Override
            public void onError(String error) {
                // If API fails, fallback to local check
                runLocalStateCheck();
            }
        });
    }

    private void fetchSettingsAndCheckState(UserModel user) {
        ApiManager.get("settings.php", new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if ("success".equals(response.optString("status"))) {
                        JSONObject settingsObj = response.getJSONObject("settings");
                        Gson gson = new Gson();
                        SettingsModel settings = gson.fromJson(settingsObj.toString(), SettingsModel.class);
                        
                        // Caching here is what gives runLocalStateCheck settings on later
                        // failures. On a first run with nothing cached, a failed settings request
                        // leads to no check at all.
                        SessionManager.saveSettingsModel(MainActivity.this, settings);
                        
                        checkAppState(user, settings);
                    } else {
                        runLocalStateCheck();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runLocalStateCheck();
                }
            }

            @Override
            public void onError(String error) {
                runLocalStateCheck();
            }
        });
    }

    /**
     * Every failure path ends here and uses whatever SessionManager last saved. If either model
     * was never saved it does nothing, so the app stays open.
     */
    private void runLocalStateCheck() {
        UserModel user = SessionManager.getUserModel(this);
        SettingsModel settings = SessionManager.getSettingsModel(this);
        if (user != null && settings != null) {
            checkAppState(user, settings);
        }
    }

    /**
     * Status decides the branch. Only active users go through the gates, delete closes the screen,
     * and any other status, including null, does nothing. For active users, a blocked account
     * shows only its dialog. Otherwise the hours gate runs first, and when it closes the app none
     * of the later checks run.
     */
    private void checkAppState(UserModel user, SettingsModel settings) {
        // An answer that comes after the screen has closed shows no dialog.
        if (user == null || isFinishing() || isDestroyed()) return;
        String status = user.getStatus();
        boolean blocked = user.isBlocked();
        String declare_holiday = user.getDeclare_holiday();

        if ("active".equalsIgnoreCase(status)) {
            if (blocked) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Access Denied");
                builder.setMessage("Your account has been blocked by the administrator. Please contact support for more details.");
                builder.setCancelable(false);
                // finishAffinity closes this task's activities and System.exit then ends the
                // process, so nothing stays running behind the dialog.
                builder.setPositiveButton("Exit", (dialog, which) -> {
                    dialog.dismiss();
                    finishAffinity();
                    System.exit(0);
                });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else if (settings != null) {
                String startStr = settings.getAppStartTime();
                String endStr = settings.getAppEndTime();

                // Check for plan override
                if (user != null && "active".equalsIgnoreCase(user.getSubscriptionStatus())) {
                    if (user.getPlanAppStartTime() != null && !user.getPlanAppStartTime().isEmpty()) {
                        startStr = user.getPlanAppStartTime();
                    }
                    if (user.getPlanAppEndTime() != null && !user.getPlanAppEndTime().isEmpty()) {
                        endStr = user.getPlanAppEndTime();
                    }
                }

                // Both bounds must be non-empty text. Otherwise the hours gate is skipped and the
                // app stays open at any time of day.
                if (startStr != null && !startStr.isEmpty() && endStr != null && !endStr.isEmpty()) {
                    try {
                        SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.US);
                        SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm a", Locale.US);
                        
                        Date startTime = null;
                        Date endTime = null;
                        
                        // Each bound tries the 12-hour pattern first, then the 24-hour one:
                        // "6:00 PM" read as 24-hour text would stop before "PM" and give 06:00,
                        // while "18:00" has no AM/PM and fails the 12-hour pattern. If both fail,
                        // that bound stays null and the working-hours gate is skipped entirely.
                        try {
                            startTime = sdf12.parse(startStr);
                        } catch (ParseException e) {
                            try {
                                startTime = sdf24.parse(startStr);
                            } catch (ParseException e2) {
                                e2.printStackTrace();
                            }
                        }

                        try {
                            endTime = sdf12.parse(endStr);
                        } catch (ParseException e) {
                            try {
                                endTime = sdf24.parse(endStr);
                            } catch (ParseException e2) {
                                e2.printStackTrace();
                            }
                        }

                        if (startTime != null && endTime != null) {
                            Calendar currentCal = Calendar.getInstance();
                            // Times are compared as minutes since midnight, all read in the
                            // default time zone. For example, 9:30 PM gives 21*60+30 = 1290.
                            int currentMinutes = currentCal.get(Calendar.HOUR_OF_DAY) * 60 + currentCal.get(Calendar.MINUTE);

                            Calendar startCal = Calendar.getInstance();
                            startCal.setTime(startTime);
                            int startMinutes = startCal.get(Calendar.HOUR_OF_DAY) * 60 + startCal.get(Calendar.MINUTE);

                            Calendar endCal = Calendar.getInstance();
                            endCal.setTime(endTime);
                            int endMinutes = endCal.get(Calendar.HOUR_OF_DAY) * 60 + endCal.get(Calendar.MINUTE);

                            boolean isClosed;
                            // A same-day window such as 09:00 to 18:00 gives 540 and 1080. At
                            // 17:59 (1079) the app is open and at 18:00 (1080) it is closed, so
                            // the end minute itself is closed. Equal bounds make every minute
                            // closed.
                            if (startMinutes <= endMinutes) {
                                isClosed = currentMinutes < startMinutes || currentMinutes >= endMinutes;
                            } else {
                                // Working hours span midnight
                                isClosed = currentMinutes >= endMinutes && currentMinutes < startMinutes;
                            }

                            if (isClosed) {
                                // Format for display
                                SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm a", Locale.US);
                                String displayStart = displayFormat.format(startTime);
                                String displayEnd = displayFormat.format(endTime);
                                showAppClosedDialog(displayStart, displayEnd);
                                return; // Skip further checks
                            }
                        }
                    } catch (Exception e) {
                        // Any other failure in the hours gate is only logged, and the version and
                        // holiday checks below still run.
                        e.printStackTrace();
                    }
                }

                try {
                    String currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                    // Only the part before the first dot is compared, so an installed 2.3 and a
                    // latest 2.9 count as equal. Only a change in the major part shows the update
                    // dialog.
                    String normalizedCurrent = normalizeVersion(currentVersion);
                    String normalizedLatest = normalizeVersion(settings.getAppVersion());

                    // This branch does not return, so the Sunday or holiday dialogs below can be
                    // shown on top of the update dialog.
                    if (!normalizedCurrent.equals(normalizedLatest)) {
                        showUpdateDialog(settings.getAppLink());
                    }

                    // Both flags come from the global settings. The government flag checks no
                    // date, so it blocks on every day while it is set.
                    if (settings.isSundayHoliday()) {
                        checkSundayHoliday();
                    }

                    if (settings.isGovernmentHoliday()) {
                        showUnavailableDialog("government");
                    }

                    // Check declare_holiday field
                    if (declare_holiday != null && !declare_holiday.isEmpty()) {
                        // Shows a dialog until the holiday has passed: today and later dates
                        // show it, an earlier date shows nothing. An unparsable value is not
                        // expired, so it shows the dialog too.
                        if (!isHolidayExpired(declare_holiday)) {
                            showUnavailableDialog("holiday till " + declare_holiday + " for you");
                        }
                    }

                    // Check user's holiday range
                    if (user.getHoliday_start() != null && user.getHoliday_end() != null) {
                        // Unlike the formatter in isHolidayExpired, this one keeps the default
                        // lenient parsing, so out-of-range fields roll over instead of failing.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date startDate = sdf.parse(user.getHoliday_start());
                            Date endDate = sdf.parse(user.getHoliday_end());
                            // Today at midnight, so the end date itself counts as a holiday
                            Date currentDate = sdf.parse(sdf.format(new Date()));

                            // If current date falls within the holiday range
                            if (startDate != null && endDate != null && currentDate != null && !currentDate.before(startDate) && !currentDate.after(endDate)) {
                                new AlertDialog.Builder(this)
                                        .setTitle("\ud83c\udf89 Holiday Notice")
                                        .setMessage("You are on holiday from " + user.getHoliday_start() + 
                                                  " to " + user.getHoliday_end() + 
                                                  ".\n\nPlease come back after your holiday.")
                                        .setPositiveButton("OK", (dialog, which) -> {
                                            dialog.dismiss();
                                            // This button ends the process directly with
                                            // System.exit; no finishAffinity call comes first
                                            // here.
                                            System.exit(0);
                                        })
                                        .setCancelable(false)
                                        .show();
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if ("delete".equalsIgnoreCase(status)) {
            Toast.makeText(this, "Your account deleted!", Toast.LENGTH_SHORT).show();
            // finish closes only this activity, so the next onResume never comes for it. No
            // process exit is forced.
            finish();
        }
    }

    private void showAppClosedDialog(String displayStart, String displayEnd) {
        // setCancelable(false) blocks both the back key and outside taps, so the exit button is
        // the only way to leave the dialog.
        new AlertDialog.Builder(this)
                .setTitle("App Closed")
                .setMessage("App is closed now. Working hours are " + displayStart + " to " + displayEnd + ". Please come back tomorrow.")
                .setCancelable(false)
                .setPositiveButton("Exit App", (dialog, which) -> {
                    finishAffinity();
                    System.exit(0);
                })
                .show();
    }

    // Check if the holiday date is before today
    private boolean isHolidayExpired(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            sdf.setLenient(false); // Reject invalid dates

            Date holidayDate = sdf.parse(dateStr);
            // Formatting now and parsing it back drops the time of day, giving today at midnight.
            // A holiday dated today is therefore not before it and not expired.
            Date today = sdf.parse(sdf.format(new Date()));

            if (holidayDate != null && today != null) {
                return holidayDate.before(today);
            }
        } catch (Exception e) {
            // With lenient parsing off, a date such as day 31 in a 30-day month throws here, as
            // does text in any other layout.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps the text before the first dot: 3.2.1 gives 3, and 10 stays 10. So 3.0 and 3 compare
     * equal.
     */
    private String normalizeVersion(String version) {
        if (version.contains(".")) {
            return version.split("\\.")[0];
        }
        return version;
    }

    private void checkSundayHoliday() {
        // DAY_OF_WEEK follows the device's default time zone, so the Sunday check goes by the
        // phone's clock.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (currentDay == Calendar.SUNDAY) {
            showUnavailableDialog("Sundays");
        }
    }

    /**
     * Download opens the link and the dialog closes as the button is pressed. The next resume runs
     * the checks again, so the dialog returns until the installed major version matches.
     */
    private void showUpdateDialog(String downloadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update Available");
        builder.setMessage("A new version of this app is available. Please download the latest version to continue.");
        builder.setCancelable(false);

        builder.setPositiveButton("Download", (dialog, which) -> {
            try {
                // If no app can handle the link, startActivity throws. The catch below then offers
                // the link for copying instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                // The snackbar is anchored to the content view. Its COPY action puts the link on
                // the clipboard so it can be opened elsewhere.
                View rootView = findViewById(android.R.id.content);
                if (rootView != null) {
                    Snackbar snackbar = Snackbar.make(rootView, "Unable to open link", Snackbar.LENGTH_LONG);
                    snackbar.setAction("COPY", v -> {
                        ClipboardManager clipboard = (ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            ClipData clip = ClipData.newPlainText("Download Link", downloadUrl);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(MainActivity.this, "Link copied to clipboard", Toast.LENGTH_SHORT).show();
                        }
                    });
                    snackbar.show();
                } else {
                    Toast.makeText(MainActivity.this, "Unable to open link: " + downloadUrl, Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("Close", (dialog, which) -> {
            dialog.dismiss();
            finishAffinity();
            System.exit(0);
        });

        AlertDialog dialog = builder.create();
        // The dialog window exists once create() has run, before show(). The screen behind it is
        // dimmed to 60 percent.
        dialog.getWindow().setDimAmount(0.60f);
        dialog.show();
    }

    /**
     * The argument is spliced into the sentence after the word on, so callers pass phrases such as
     * Sundays or a holiday phrase.
     */
    private void showUnavailableDialog(String day) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("App Unavailable");
        builder.setMessage("This app will not work on " + day + ". Please come back tomorrow.");
        builder.setCancelable(false);
        builder.setPositiveButton("Exit", (dialog, which) -> {
            dialog.dismiss();
            finishAffinity();
            System.exit(0);
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever fragment is in the frame. The transaction is not added to the
        // back stack, so Back leaves the activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frameLayout.getId(), fragment)
                .commit();
    }

    /**
     * Greys all three tabs first, then tints the selected one. A key other than the three handled
     * ones leaves every tab grey.
     */
    private void highlightTab(String selected) {
        // Reset all icon and text colors
        binding.iconHome.setColorFilter(Color.parseColor(inactiveColor));
        binding.iconPlans.setColorFilter(Color.parseColor(inactiveColor));
        binding.iconProfile.setColorFilter(Color.parseColor(inactiveColor));

        binding.textHome.setTextColor(Color.parseColor(inactiveColor));
        binding.textPlans.setTextColor(Color.parseColor(inactiveColor));
        binding.textProfile.setTextColor(Color.parseColor(inactiveColor));

        // Highlight active
        int color = Color.parseColor(activeColor);
        switch (selected) {
            case "home":
                binding.iconHome.setColorFilter(color);
                binding.textHome.setTextColor(color);
                break;
            case "plans":
                binding.iconPlans.setColorFilter(color);
                binding.textPlans.setTextColor(color);
                break;
            case "profile":
                binding.iconProfile.setColorFilter(color);
                binding.textProfile.setTextColor(color);
                break;
        }
    }
}
