/*
 * Runs a trial of the watch-to-earn flow. It fetches video ids, plays them one at a time in a
 * YouTube player hosted in a WebView, and credits demo coins when a 30-second countdown finishes.
 * The player reports its playing, paused and ended states through the VideoJSInterface bridge,
 * which resumes, pauses or cancels the countdown, so time only runs while a video plays. When the
 * countdown ends, a non-cancellable dialog holds the user for 15 seconds, and the next video loads
 * after a 3-second delay posted on the shared handler. After five credited tasks, the next button
 * and auto play are switched off. Coins and counts live only in fields of this activity and are
 * never sent to the server.
 */
package com.project.earneazee.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.project.earneazee.R;
import com.project.earneazee.databinding.ActivitySampleVideoBinding;
import com.project.earneazee.network.api.ApiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class SampleVideoActivity extends AppCompatActivity {

    private static final String TAG = "SampleVideoActivity";

    // ✅ Demo reward
    private static final double DEMO_COINS_PER_TASK = 5.0;

    // ✅ Timer
    private static final int DEMO_TIMER_SECONDS = 30;

    // ✅ Trial limit
    private static final int DEMO_TOTAL_TARGET = 5;   // total tasks demo

    // ✅ Auto load next delay
    private static final long LOAD_NEXT_DELAY_MS = 3000L;

    private ActivitySampleVideoBinding binding;
    private CountDownTimer countDownTimer;
    private ProgressDialog loadingDialog;
    // Posts the delayed loads, so that onDestroy can drop any still pending.
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    // ✅ demo video list (random)
    private final List<String> videoIds = new ArrayList<>();

    // timer state
    private long remainingMillis = DEMO_TIMER_SECONDS * 1000L;
    private boolean isTimerRunning = false;

    // auto play
    private boolean isAutoPlayEnabled = true;

    // current index
    private int currentVideoIndex = -1;

    // ✅ demo tracking
    private int demoCompletedCount = 0;
    private double currentCoins = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySampleVideoBinding.inflate(getLayoutInflater());

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(binding.getRoot());

        // ✅ loader
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading next video...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // ✅ Initial UI demo
        binding.txtCoins.setText(String.valueOf(DEMO_COINS_PER_TASK));
        binding.tvTotalCounts.setText(String.valueOf(DEMO_TOTAL_TARGET));
        binding.tvTodayCompleted.setText("0");
        binding.txtSeconds.setText(DEMO_TIMER_SECONDS + " s");
        binding.tvCurrentCoins.setText("0.00");

        // back
        binding.backButton.setOnClickListener(v -> finish());

        // auto play switch
        binding.autoPlaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> isAutoPlayEnabled = isChecked);

        // ✅ "Next" button (manual)
        binding.btnSeeOther.setOnClickListener(v -> {
            // The current video is blanked at once, while the next one loads only after the
            // 3-second delay behind the loading dialog.
            stopVideo();
            showLoadingDialog();
            handler.postDelayed(this::loadNextVideo, LOAD_NEXT_DELAY_MS);
        });

        setupWebView();

        // ✅ fetch video ids
        fetchVideoIds();
    }

    /**
     * ✅ get_videos.php API call
     */
    private void fetchVideoIds() {
        ApiManager.get("get_videos.php", new ApiManager.ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A non-success status returns silently and keeps any previous list.
                if (!"success".equals(response.optString("status"))) {
                    return;
                }

                videoIds.clear();
                try {
                    JSONArray videos = response.getJSONArray("videos");
                    for (int i = 0; i < videos.length(); i++) {
                        // optString yields an empty string for a missing key, so entries without a
                        // video id are skipped rather than added.
                        String id = videos.getJSONObject(i).optString("video_id");
                        if (id != null && !id.isEmpty()) {
                            videoIds.add(id);
                        }
                    }

                    if (videoIds.isEmpty()) {
                        Toast.makeText(SampleVideoActivity.this,
                                "No videos available for trial.", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // ✅ random first video
                    loadRandomFirstVideo();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SampleVideoActivity.this,
                            "Could not load trial videos: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(SampleVideoActivity.this,
                        "Could not load trial videos: " + error, Toast.LENGTH_LONG).show();
            }
        });
    }

    // ---------------- WEBVIEW ----------------
    private void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        // JavaScript must be on for the iframe API page. Autoplay without a tap relies on
        // setMediaPlaybackRequiresUserGesture(false) below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // A plain WebViewClient keeps navigation inside this WebView instead of handing it to a
        // browser.
        binding.webView.setWebViewClient(new WebViewClient());
    }

    // ---------------- VIDEO ----------------

    private void loadRandomFirstVideo() {
        if (videoIds.isEmpty()) return;

        Random r = new Random();
        // Picks an index from 0 to size-1, so each trial starts at a random place in the list.
        currentVideoIndex = r.nextInt(videoIds.size());

        loadVideoAtIndex(currentVideoIndex);
    }

    private void loadNextVideo() {
        // Covers a tap on next before the fetch has filled the list, so the loading dialog does
        // not stay up.
        if (videoIds.isEmpty()) {
            hideLoadingDialog();
            return;
        }

        // ✅ sequential next
        currentVideoIndex = (currentVideoIndex + 1) % videoIds.size();
        loadVideoAtIndex(currentVideoIndex);
    }

    private void loadVideoAtIndex(int index) {
        // The countdown is stopped and reset before the page loads, and it restarts only when the
        // player reports playing.
        pauseTimer();
        remainingMillis = DEMO_TIMER_SECONDS * 1000L;
        binding.txtSeconds.setText(DEMO_TIMER_SECONDS + " s");

        String videoId = videoIds.get(index);
        loadVideo(videoId);
    }

    /**
     * Loads YouTube in WebView JS
     */
    private void loadVideo(String videoId) {
        // Closes the loader shown by whichever path asked for this load.
        hideLoadingDialog();

        // The player page is built inline with the id inserted. Its state-change handler calls
        // playing, paused and completed on the object registered as "Android".
        String html =
                "<html><body style='margin:0;padding:0;overflow:hidden;'>" +
                        "<div id='player'></div>" +
                        "<script src='https://www.youtube.com/iframe_api'></script>" +
                        "<script>" +
                        "var player;" +
                        "function onYouTubeIframeAPIReady() {" +
                        "  player = new YT.Player('player', {" +
                        "      height: '100%'," +
                        "      width: '100%'," +
                        "      videoId: '" + videoId + "'," +   // ✅ dynamic random / next video id
                        "      playerVars: {autoplay:1,controls:0,rel:0,fs:0,modestbranding:1,playsinline:1,mute:0}," +
                        "      events: {'onReady': onPlayerReady,'onStateChange': onPlayerStateChange}" +
                        "  });" +
                        "}" +
                        "function onPlayerReady(event) { event.target.playVideo(); }" +
                        "function onPlayerStateChange(event) {" +
                        "    var state = event.data;" +
                        "    if(state === YT.PlayerState.PLAYING) { Android.playing(); }" +
                        "    if(state === YT.PlayerState.PAUSED)  { Android.paused(); }" +
                        "    if(state === YT.PlayerState.ENDED)   { Android.completed(); }" +
                        "}" +
                        "</script>" +
                        "</body></html>";

        // The bridge is registered before the page loads, because an added interface is only
        // visible to pages loaded afterwards.
        binding.webView.addJavascriptInterface(new VideoJSInterface(), "Android");
        binding.webView.loadDataWithBaseURL("https://yourapp.example/", html, "text/html", "utf-8", null);
    }

    // ---------------- TIMER ----------------
    private void startTimer(long millis) {
        // Any earlier countdown is cancelled so two timers never tick together.
        if (countDownTimer != null) countDownTimer.cancel();

        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Seconds are truncated, e.g. 29,950 ms left shows "29 s".
                binding.txtSeconds.setText((millisUntilFinished / 1000) + " s");
            }

            @Override
            public void onFinish() {
                binding.txtSeconds.setText("0 s");
                isTimerRunning = false;

                // Finishing credits the task: the video is blanked, the count goes up by one and
                // the coins by 5.0, e.g. from 10.00 to 15.00 on the third task.
                stopVideo();

                // ✅ demo task completed
                demoCompletedCount++;
                currentCoins += DEMO_COINS_PER_TASK;

                binding.tvTodayCompleted.setText(String.valueOf(demoCompletedCount));
                binding.tvCurrentCoins.setText(String.format("%.2f", currentCoins));

                Toast.makeText(SampleVideoActivity.this,
                        "🎬 Trial video watched! " + DEMO_COINS_PER_TASK + " coins added.",
                        Toast.LENGTH_SHORT).show();

                showTrialCompleteDialog();
            }
        }.start();

        // Set after start, so resumeTimer skips a second start while this countdown runs.
        isTimerRunning = true;
    }

    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isTimerRunning = false;
    }

    private void resumeTimer() {
        // Guarded so that repeated playing events from the player do not restart a countdown that
        // is already running.
        if (!isTimerRunning && remainingMillis > 0) {
            startTimer(remainingMillis);
        }
    }

    private void stopVideo() {
        // Loading a blank page halts playback, and clearing history drops the finished video page
        // from back navigation.
        binding.webView.loadUrl("about:blank");
        binding.webView.clearHistory();
    }

    // ---------------- DEMO DIALOG ----------------
    private void showTrialCompleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(SampleVideoActivity.this);

        View dialogView = LayoutInflater.from(SampleVideoActivity.this)
                .inflate(R.layout.dialog_timer, null);

        TextView tvTimerValue = dialogView.findViewById(R.id.tvTimerValue);
        TextView tvTimerTitle = dialogView.findViewById(R.id.tvTimerTitle);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        Button startTaskBtn = dialogView.findViewById(R.id.btnStartTask);

        tvTimerTitle.setVisibility(View.VISIBLE);
        tvTimerTitle.setText("Trial Complete 🎬");

        progressBar.setVisibility(View.VISIBLE);
        startTaskBtn.setEnabled(false);
        startTaskBtn.setBackgroundColor(Color.parseColor("#B0BEC5"));
        startTaskBtn.setText("Please wait...");

        // ✅ if limit reached, disable Next
        if (demoCompletedCount >= DEMO_TOTAL_TARGET) {
            startTaskBtn.setText("Trial Limit Reached");
            binding.btnSeeOther.setEnabled(false);
            isAutoPlayEnabled = false;
            binding.autoPlaySwitch.setChecked(false);
        }

        AlertDialog dialog = builder
                .setView(dialogView)
                .setCancelable(false)
                .create();

        // A fixed 15-second wait keeps the button disabled until it ends. Because the dialog
        // cannot be cancelled, that button is the only way out.
        CountDownTimer dialogTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 14,999 ms left shows "00:14".
                tvTimerValue.setText(String.format("00:%02d", millisUntilFinished / 1000));
            }

            public void onFinish() {
                progressBar.setVisibility(View.GONE);
                tvTimerValue.setText("Done!");

                if (demoCompletedCount >= DEMO_TOTAL_TARGET) {
                    startTaskBtn.setText("Trial Limit Reached");
                    startTaskBtn.setEnabled(true);
                } else {
                    startTaskBtn.setEnabled(true);
                    startTaskBtn.setText("Next Video");
                    startTaskBtn.setBackgroundColor(Color.parseColor("#4CAF50"));
                }
            }
        }.start();

        startTaskBtn.setOnClickListener(v -> {
            dialogTimer.cancel();
            dialog.dismiss();

            // At the limit, the click only closes the dialog and shows a toast.
            if (demoCompletedCount >= DEMO_TOTAL_TARGET) {
                Toast.makeText(SampleVideoActivity.this, "Trial limit reached", Toast.LENGTH_SHORT).show();
                return;
            }

            // With auto play off, the dialog just closes, and the manual next button is then the
            // way to continue.
            if (isAutoPlayEnabled) {
                showLoadingDialog();
                handler.postDelayed(this::loadNextVideo, LOAD_NEXT_DELAY_MS);
            }
        });

        dialog.show();
    }

    // ---------------- LOADER ----------------
    private void showLoadingDialog() {
        // Both loader helpers check isShowing, so repeated show or hide calls from the several
        // load paths have no effect.
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is blanked, detached from its clients and destroyed, so playback stops with
        // the activity.
        if (binding.webView != null) {
            binding.webView.loadUrl("about:blank");
            binding.webView.clearHistory();
            binding.webView.stopLoading();
            binding.webView.setWebChromeClient(null);
            binding.webView.setWebViewClient(null);
            binding.webView.destroy();
        }

        if (countDownTimer != null) countDownTimer.cancel();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        // Drops pending next-video loads so none runs after the WebView is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    // ---------------- JS INTERFACE ----------------
    private class VideoJSInterface {
        @JavascriptInterface
        public void playing() {
            runOnUiThread(SampleVideoActivity.this::resumeTimer);
        }

        @JavascriptInterface
        public void paused() {
            runOnUiThread(SampleVideoActivity.this::pauseTimer);
        }

        @JavascriptInterface
        public void completed() {
            // A video that ends before the countdown credits no coins. The countdown is cancelled,
            // and the next video is queued only when auto play is on.
            runOnUiThread(() -> {
                if (countDownTimer != null) countDownTimer.cancel();
                isTimerRunning = false;
                binding.txtSeconds.setText("0 s");

                // ✅ if auto play enabled -> load next
                if (isAutoPlayEnabled) {
                    stopVideo();
                    showLoadingDialog();
                    handler.postDelayed(SampleVideoActivity.this::loadNextVideo, LOAD_NEXT_DELAY_MS);
                }
            });
        }
    }
}
