/*
 * Runs a timed video-watching task: it reads the signed-in user from the session, fetches the plan
 * for the watch budget, wait time, reward and daily target, then fetches a video list and plays
 * one video at a time in a WebView through the YouTube IFrame player. Player events come back
 * through a JavaScript bridge and start or pause one countdown over a shared budget, so switching
 * videos keeps the time left instead of resetting it. When that countdown ends, the video is
 * blanked, the completion is posted to the server and a wait dialog opens. Only after the dialog's
 * own countdown can the user start the next task, which refills the budget. Requests run in a
 * fixed order: the plan first, then the daily count and the video list, because the list uses the
 * plan's reward.
 */
package com.project.earneazee.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.project.earneazee.R;
import com.project.earneazee.databinding.ActivityVideosBinding;
import com.project.earneazee.models.PlanModel;
import com.project.earneazee.models.SettingsModel;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.network.api.ApiManager;
import com.project.earneazee.tools.SessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideosActivity extends AppCompatActivity {

    private static final String TAG = "VideosActivity";
    /**
     * Delay between hiding the current video and loading the next one, while the loading dialog
     * stays up.
     */
    private static final long LOAD_NEXT_VIDEO_DELAY_MS = 2000L;

    private ActivityVideosBinding binding;

    private CountDownTimer videoTimerCountdown;
    private CountDownTimer videoDurationTimer;

    /**
     * Milliseconds left in the current task's watch budget; the duration timer updates it on each
     * tick, and a value of 0 means the budget is spent.
     */
    private long videoDurationRemainingMillis = 0L;
    private boolean isDurationTimerRunning = false;

    /**
     * Defaults used until the plan response replaces them; non-positive plan values fall back to
     * these or to the chain in the plan callback.
     */
    private int totalVideoDurationSeconds = 300;
    private int videoTimerSeconds = 30;

    private double fixedRewardCoins;

    private final List<VideoItem> videoList = new ArrayList<>();
    private double currentCoins = 0.0;

    private boolean isAutoPlayEnabled = true;
    /**
     * -1 means no video has been chosen yet; loadNextVideo increments it and wraps it, and the
     * completion post reads it to name the video.
     */
    private int currentVideoIndex = -1;
    /**
     * Daily task limit, taken from the user's stored total and, only when that is 0 or less, from
     * the plan target.
     */
    private int per_day_target = 0;
    private int today_completed = 0;
    private String planId = "";
    private AlertDialog timerDialog;
    private ProgressDialog loadingDialog;
    // Posts the delayed loads, so that onDestroy can drop any still pending.
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideosBinding.inflate(getLayoutInflater());
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(binding.getRoot());

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading next video...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        UserModel model = SessionManager.getUserModel(this);
        if (model != null) {
            currentCoins = model.getNormalWallet();
            planId = model.getPlanId();
            per_day_target = model.getTotal_qr();
        }
        binding.tvCurrentCoins.setText(String.format("%.2f", currentCoins));
        // The switch only sets the flag; completed() and the wait dialog's button read it to
        // decide whether to load the next video.
        binding.autoPlaySwitch.setOnCheckedChangeListener((b, checked) -> isAutoPlayEnabled = checked);

        setupWebView();
        fetchPlanDataAndCompletedCount();

        // Manual skip: it freezes the budget before blanking the player, so the time left carries
        // over to the next video, which loads after the delay.
        binding.btnSeeOther.setOnClickListener(view -> {
            pauseDurationTimer();
            stopVideo();
            showLoadingDialog();
            handler.postDelayed(this::loadNextVideo, LOAD_NEXT_VIDEO_DELAY_MS);
        });
    }

    private void fetchPlanDataAndCompletedCount() {
        if (planId == null || planId.isEmpty()) {
            Toast.makeText(this, "Plan ID not found!", Toast.LENGTH_SHORT).show();
            return;
        }

        ApiManager.get("get_plan.php?plan_id=" + planId, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if ("success".equals(response.optString("status"))) {
                    try {
                        JSONObject planObj = response.getJSONObject("plan");
                        PlanModel plan = new Gson().fromJson(planObj.toString(), PlanModel.class);

                        totalVideoDurationSeconds = plan.getVideo_duration();
                        // A plan duration of 0 or less falls back to 300 s, so the budget is never
                        // empty at the start.
                        if (totalVideoDurationSeconds <= 0) totalVideoDurationSeconds = 300;

                        videoTimerSeconds = plan.getVideoTimer();
                        if (videoTimerSeconds <= 0) {
                            // Fall back to the user's plan timer, then the global task timer, then 30 s
                            UserModel userModel = SessionManager.getUserModel(VideosActivity.this);
                            SettingsModel settings = SessionManager.getSettingsModel(VideosActivity.this);
                            int userTimer = userModel != null ? userModel.getPlanVideoTimer() : 0;
                            int defTimer = (settings != null && settings.getTaskTimer() > 0) ? settings.getTaskTimer() : 30;
                            videoTimerSeconds = userTimer > 0 ? userTimer : defTimer;
                        }

                        fixedRewardCoins = plan.getPer_qr_reward();
                        // A user target read in onCreate wins; the plan target is used only when
                        // the user's is 0 or less.
                        if (per_day_target <= 0) per_day_target = plan.getPlan_target();

                        // Fills the budget from the plan, e.g. 300 s becomes 300000 ms.
                        videoDurationRemainingMillis = totalVideoDurationSeconds * 1000L;
                        UserModel currentUser = SessionManager.getUserModel(VideosActivity.this);
                        int totalCount = currentUser != null ? currentUser.getQrCount() : 0;
                        binding.tvTotalCounts.setText(String.valueOf(totalCount));
                        binding.txtCoins.setText(String.valueOf(fixedRewardCoins));
                        runOnUiThread(() -> binding.txtSeconds.setText(totalVideoDurationSeconds + " s"));

                        // fixedRewardCoins is set above before the video list is requested,
                        // because each list item copies the reward when the list is built.
                        fetchTodayCompletedCount();
                        fetchVideoListFromApi();
                    } catch (Exception e) {
                        Log.e(TAG, "Plan parse error", e);
                    }
                } else {
                    Toast.makeText(VideosActivity.this, "Plan data not found.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(VideosActivity.this, "Failed to load plan: " + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchTodayCompletedCount() {
        UserModel model = SessionManager.getUserModel(this);
        // With no user in the session no request is made, and today_completed keeps its current
        // value.
        if (model == null) return;
        String url = "get_daily_video.php?uid=" + model.getUid();

        ApiManager.get(url, new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if ("success".equals(response.optString("status"))) {
                    // A missing field counts as 0, and any non-success status also resets the
                    // count to 0.
                    today_completed = response.optInt("today_completed", 0);
                } else {
                    today_completed = 0;
                }
                binding.tvTodayCompleted.setText(String.valueOf(today_completed));
            }

            @Override
            public void onError(String message) {
                today_completed = 0;
                binding.tvTodayCompleted.setText("0");
            }
        });
    }

    private void fetchVideoListFromApi() {
        ApiManager.get("get_videos.php", new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if ("success".equals(response.optString("status"))) {
                    // The list is cleared before parsing, so a repeated call replaces the videos
                    // instead of adding to them.
                    videoList.clear();
                    try {
                        JSONArray arr = response.getJSONArray("videos");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            String id = obj.optString("video_id");
                            int duration = obj.optInt("duration", 0);
                            // optString returns an empty string for a missing key, so entries
                            // without an id are skipped.
                            if (id != null && !id.isEmpty()) {
                                // The cast drops the fraction, so a reward of 2.75 is stored on
                                // the item as 2.
                                videoList.add(new VideoItem(id, (int) fixedRewardCoins, duration));
                            }
                        }
                        // An empty list stops here, and no video is loaded.
                        if (videoList.isEmpty()) {
                            Toast.makeText(VideosActivity.this, "No videos found!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        loadRandomFirstVideo();
                    } catch (Exception e) {
                        Log.e(TAG, "Video list parse error", e);
                    }
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(VideosActivity.this, "Failed to load videos: " + message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * JavaScript is needed for the IFrame player, and the media setting lets it autoplay without a
     * tap; a plain WebViewClient keeps page loads inside this WebView.
     */
    private void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    private void loadRandomFirstVideo() {
        if (videoList.isEmpty()) return;
        // The first video is picked at random from 0 to size-1, and later ones follow in list
        // order from there.
        currentVideoIndex = new Random().nextInt(videoList.size());
        loadVideoAtIndex(currentVideoIndex);
    }

    private void loadNextVideo() {
        // Gate checked before every load; if the target is 0 this always stops, and the loading
        // dialog is hidden so it does not stay on screen.
        if (today_completed >= per_day_target) {
            Toast.makeText(this, "Daily limit reached. Come back tomorrow!", Toast.LENGTH_SHORT).show();
            hideLoadingDialog();
            return;
        }
        if (videoList.isEmpty()) {
            Toast.makeText(this, "Video list empty!", Toast.LENGTH_SHORT).show();
            hideLoadingDialog();
            return;
        }
        currentVideoIndex++;
        // Wraps round, e.g. with 5 videos the index goes from 4 to 0.
        if (currentVideoIndex >= videoList.size()) currentVideoIndex = 0;
        loadVideoAtIndex(currentVideoIndex);
    }

    private void loadVideoAtIndex(int index) {
        if (index < 0 || index >= videoList.size()) return;
        VideoItem item = videoList.get(index);
        pauseDurationTimer();
        // The budget is refilled only when it is spent; otherwise the remainder carries over, e.g.
        // with 300 s and 120 s watched, the next video continues from 180 s.
        if (videoDurationRemainingMillis <= 0) {
            videoDurationRemainingMillis = totalVideoDurationSeconds * 1000L;
        }
        binding.txtSeconds.setText((videoDurationRemainingMillis / 1000) + " s");
        loadVideo(item.videoId);
    }

    /**
     * Builds an inline page that creates the player for the given id; JSONObject.quote turns the
     * id into an escaped JavaScript string literal, so the id is placed in the script as a string.
     */
    private void loadVideo(String id) {
        hideLoadingDialog();
        // The player reports its state back through the "Android" JavaScript interface
        String html = "<html><body style='margin:0;padding:0;overflow:hidden;'>" +
                "<div id='player'></div>" +
                "<script src='https://www.youtube.com/iframe_api'></script>" +
                "<script>var player;function onYouTubeIframeAPIReady() {" +
                "  player = new YT.Player('player', {" +
                "      height: '100%'," +
                "      width: '100%'," +
                "      videoId: " + JSONObject.quote(id) + "," +
                "      playerVars: {autoplay:1,controls:0,rel:0,fs:0,modestbranding:1,playsinline:1,mute:0}," +
                "      events: {'onReady': onPlayerReady,'onStateChange': onPlayerStateChange}" +
                "  });}" +
                "function onPlayerReady(event) { event.target.playVideo(); }" +
                "function onPlayerStateChange(event) {" +
                "    var state = event.data;" +
                "    if(state === YT.PlayerState.PLAYING) { Android.playing(); }" +
                "    if(state === YT.PlayerState.PAUSED)  { Android.paused(); }" +
                "    if(state === YT.PlayerState.ENDED)   { Android.completed(); }" +
                "}</script></body></html>";

        // The name "Android" must match the object the page script calls for playing, paused and
        // completed.
        binding.webView.addJavascriptInterface(new VideoJSInterface(), "Android");
        // The HTML is loaded under the given https base URL instead of as a data URL.
        binding.webView.loadDataWithBaseURL("https://yourapp.example/", html, "text/html", "utf-8", null);
    }

    /**
     * WebView calls these methods off the main thread, so each one hands its work to runOnUiThread
     * before touching timers or views.
     */
    private class VideoJSInterface {
        @JavascriptInterface
        public void playing() {
            runOnUiThread(VideosActivity.this::resumeDurationTimer);
        }
        @JavascriptInterface
        public void paused() {
            runOnUiThread(VideosActivity.this::pauseDurationTimer);
        }
        @JavascriptInterface
        public void completed() {
            runOnUiThread(() -> {
                // If the video ends before the budget runs out, the budget is frozen, and with
                // autoplay on the next video loads after the delay. With autoplay off, the user
                // has to press the skip button.
                if (videoDurationRemainingMillis > 0) {
                    pauseDurationTimer();
                    if (isAutoPlayEnabled) {
                        stopVideo();
                        showLoadingDialog();
                        handler.postDelayed(VideosActivity.this::loadNextVideo, LOAD_NEXT_VIDEO_DELAY_MS);
                    }
                } else {
                    pauseDurationTimer();
                }
            });
        }
    }

    private void startDurationTimer(long millis) {
        if (videoDurationTimer != null) videoDurationTimer.cancel();
        // Ticks every second and stores the time left, so pausing and resuming restart from the
        // last tick; any part of a second since that tick is counted again.
        videoDurationTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long ms) {
                videoDurationRemainingMillis = ms;
                long sec = ms / 1000;
                binding.txtSeconds.setText(sec + " s");
            }
            @Override
            public void onFinish() {
                binding.txtSeconds.setText("0 s");
                isDurationTimerRunning = false;
                videoDurationRemainingMillis = 0;
                stopVideo();
                // Finishing the budget is what counts as a completed task: the server is told, and
                // the wait dialog follows.
                incrementCompletedCountAndCheckReward();
                showTimerDialogue();
            }
        }.start();
        // Set after start so resumeDurationTimer will not start a second timer while this one
        // runs.
        isDurationTimerRunning = true;
    }

    private void pauseDurationTimer() {
        if (videoDurationTimer != null) {
            videoDurationTimer.cancel();
            isDurationTimerRunning = false;
        }
    }

    private void resumeDurationTimer() {
        // Does nothing while a timer runs or once the budget is spent, so repeated playing events
        // from the player neither stack timers nor reopen a finished task.
        if (!isDurationTimerRunning && videoDurationRemainingMillis > 0) {
            startDurationTimer(videoDurationRemainingMillis);
        }
    }

    private void incrementCompletedCountAndCheckReward() {
        UserModel model = SessionManager.getUserModel(this);
        if (model == null) return;
        // Falls back to "unknown" when no valid index is set.
        String videoId = (currentVideoIndex >= 0 && currentVideoIndex < videoList.size())
                ? videoList.get(currentVideoIndex).videoId : "unknown";
        try {
            JSONObject json = new JSONObject();
            json.put("uid", model.getUid());
            json.put("video_id", videoId);
            json.put("plan_id", planId);

            ApiManager.post("save_video.php", json, new ApiManager.ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if ("success".equals(response.optString("status"))) {
                        // If the response has no count, the local count goes up by one.
                        today_completed = response.optInt("today_completed", today_completed + 1);
                        binding.tvTodayCompleted.setText(String.valueOf(today_completed));

                        // The server total is stored back into the session user, so the plan
                        // screen's total reads it on the next visit.
                        int totalCompleted = response.optInt("total_completed", model.getQrCount());
                        model.setQrCount(totalCompleted);
                        SessionManager.saveUserModel(VideosActivity.this, model);
                        binding.tvTotalCounts.setText(String.valueOf(totalCompleted));

                        double coinsAdded = response.optDouble("coins_added", 0);
                        if (coinsAdded > 0) {
                            // If no balance is returned, the local wallet plus the added coins is
                            // used, e.g. 10.5 + 2 gives 12.5.
                            double newBalance = response.optDouble("new_balance", model.getNormalWallet() + coinsAdded);
                            model.setNormalWallet(newBalance);
                            SessionManager.saveUserModel(VideosActivity.this, model);
                            // "##.##" drops trailing zeros, so 12.50 shows as "12.5" and 12.0 as
                            // "12", unlike the "%.2f" used in onCreate.
                            DecimalFormat df = new DecimalFormat("##.##");
                            binding.tvCurrentCoins.setText(df.format(newBalance));
                            Toast.makeText(VideosActivity.this, coinsAdded + " coins added!", Toast.LENGTH_LONG).show();
                        } else if (today_completed < per_day_target) {
                            Toast.makeText(VideosActivity.this, "Task done! " + today_completed + "/" + per_day_target, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VideosActivity.this, "Daily reward already received.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(VideosActivity.this, "Failed to update completed count.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(VideosActivity.this, "Error updating completed count", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "incrementCompleted error", e);
        }
    }

    private void stopVideo() {
        // Loading a blank page unloads the player page, which stops playback; history is then
        // cleared.
        binding.webView.loadUrl("about:blank");
        binding.webView.clearHistory();
    }

    private void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    private void showTimerDialogue() {
        // Returns early while a dialog is already showing, so finishing twice does not stack
        // dialogs or timers.
        if (timerDialog != null && timerDialog.isShowing()) return;

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_timer, null);
        TextView tvTimerValue = dialogView.findViewById(R.id.tvTimerValue);
        tvTimerValue.setVisibility(View.VISIBLE);
        TextView tvTimerTitle = dialogView.findViewById(R.id.tvTimerTitle);
        tvTimerTitle.setVisibility(View.VISIBLE);
        tvTimerTitle.setText("Task complete! Please wait before next video");
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        Button startTaskBtn = dialogView.findViewById(R.id.btnStartTask);
        // The button stays disabled and grey until the countdown finishes.
        startTaskBtn.setEnabled(false);
        startTaskBtn.setBackgroundColor(Color.parseColor("#B0BEC5"));
        startTaskBtn.setTextColor(Color.WHITE);

        timerDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        if (videoTimerCountdown != null) videoTimerCountdown.cancel();
        // The wait counts down whole seconds as minutes and seconds, e.g. a 30 s timer shows
        // "00:30" and a 90 s one "01:30", and then counts down.
        videoTimerCountdown = new CountDownTimer(videoTimerSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are millis/60000 and seconds are millis/1000 % 60, e.g. 89500 ms gives 1
                // and 29, shown as "01:29".
                tvTimerValue.setText(String.format("%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
                tvTimerValue.setText("Ready!");
                // At the daily limit the button is enabled only so the dialog can close, and
                // autoplay is switched off.
                if (today_completed >= per_day_target) {
                    startTaskBtn.setText("Daily Limit Reached");
                    startTaskBtn.setEnabled(true);
                    isAutoPlayEnabled = false;
                } else {
                    startTaskBtn.setEnabled(true);
                    startTaskBtn.setText("Start Next Task");
                    startTaskBtn.setBackgroundColor(Color.parseColor("#4CAF50"));
                    startTaskBtn.setTextColor(Color.WHITE);
                }
            }
        };
        videoTimerCountdown.start();

        startTaskBtn.setOnClickListener(v -> {
            if (today_completed >= per_day_target) {
                Toast.makeText(this, "Daily limit reached", Toast.LENGTH_SHORT).show();
                if (timerDialog != null) timerDialog.dismiss();
                return;
            }
            // Refills the budget for the next task; with autoplay off, only the dialog closes, and
            // the user has to use the skip button to load a video.
            videoDurationRemainingMillis = totalVideoDurationSeconds * 1000L;
            binding.txtSeconds.setText(totalVideoDurationSeconds + " s");
            if (isAutoPlayEnabled) {
                showLoadingDialog();
                handler.postDelayed(this::loadNextVideo, LOAD_NEXT_VIDEO_DELAY_MS);
            }
            if (timerDialog != null) timerDialog.dismiss();
        });

        timerDialog.show();
    }

    /**
     * Tears down the WebView, cancels both timers, closes the dialogs and drops any delayed loads
     * still pending, so none of them runs against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.webView != null) {
            binding.webView.loadUrl("about:blank");
            binding.webView.clearHistory();
            binding.webView.stopLoading();
            binding.webView.setWebChromeClient(null);
            binding.webView.setWebViewClient(null);
            binding.webView.destroy();
        }
        if (videoDurationTimer != null) videoDurationTimer.cancel();
        if (videoTimerCountdown != null) videoTimerCountdown.cancel();
        if (timerDialog != null && timerDialog.isShowing()) timerDialog.dismiss();
        if (loadingDialog != null) loadingDialog.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * One entry from the video list: the id passed to the player, the reward cut to a whole
     * number, and the duration reported by the server.
     */
    private static class VideoItem {
        String videoId;
        int coins, duration;
        VideoItem(String videoId, int coins, int duration) { this.videoId = videoId; this.coins = coins; this.duration = duration; }
    }
}
