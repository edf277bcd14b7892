/*
 * Drives the video screen against the test backend by acting as the embedded player. player()
 * calls the methods the screen exposes to JavaScript under "Android". idle() moves the main
 * looper's clock so the screen's countdowns and delays run. page() reads the HTML last loaded, so
 * a change in it shows that another video was loaded. open() records today's videos before the
 * screen is built and then waits for its first page and counter, so each test starts from a known
 * count.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

public class VideosActivityTest extends AppTestCase {

    /** Plays the YouTube page's part: calls the screen's "Android" bridge. */
    static void player(WebView web, String event) throws Exception {
        // Takes the object the screen registered under "Android"; getMethod finds only public
        // no-argument methods, so an event with no such method throws NoSuchMethodException and
        // fails the test.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method m = bridge.getClass().getMethod(event);
        // Lets the public method be invoked reflectively even when the bridge's own class is not
        // public.
        m.setAccessible(true);
        m.invoke(bridge);
    }

    static void idle(int seconds) {
        // Runs, in order, every task on the main looper that falls due within the given seconds,
        // so delayed and repeating timers in the screen fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String page(WebView web) {
        // Gives the data of the last loadDataWithBaseURL call and throws NullPointerException if
        // none has been made yet.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Signs in a user with plan 1 active (10 videos a day, 300 s budget) who has done `done` today. */
    private VideosActivity open(int done) {
        String uid = newUser(null).get("uid").getAsString();
        server.activatePlan(uid, "1");
        JsonObject video = new JsonObject();
        video.addProperty("uid", uid);
        // Each call counts one video for today before the screen opens, so the screen's first read
        // of the day's count gives done.
        for (int i = 0; i < done; i++) server.call("save_video.php", video);
        signIn(server.user(uid));
        VideosActivity a = Robolectric.setupActivity(VideosActivity.class);
        // Waiting on both the first page and the counter keeps later steps from racing the
        // screen's start-up requests.
        await(() -> shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null
                && text(a, R.id.tvTodayCompleted).equals(String.valueOf(done)));
        return a;
    }

    @Test
    public void spentBudgetSavesTheTaskWaitsThenRewardsAtTheTarget() throws Exception {
        VideosActivity a = open(8);
        WebView web = a.findViewById(R.id.webView);
        assertEquals("2.0", text(a, R.id.txtCoins));
        assertEquals("300 s", text(a, R.id.txtSeconds));
        assertTrue(((Switch) a.findViewById(R.id.autoPlaySwitch)).isChecked());

        // Only playing time spends the budget: 100 s playing and then 100 s paused leaves 300 −
        // 100 = 200 s.
        player(web, "playing");
        idle(100);
        player(web, "paused");
        idle(100);
        assertEquals("200 s", text(a, R.id.txtSeconds));
        String first = page(web);
        player(web, "completed"); // ended early: the next video keeps the budget left
        // A different page after 2 s shows that completion loaded another video.
        idle(2);
        assertNotEquals(first, page(web));
        assertEquals("200 s", text(a, R.id.txtSeconds));
        player(web, "playing");
        // The remaining 200 s run out, which saves the ninth task (8 seeded + 1).
        idle(200);
        await(() -> text(a, R.id.tvTodayCompleted).equals("9"));
        assertEquals("Task done! 9/10", ShadowToast.getTextOfLatestToast());
        assertEquals("9", text(a, R.id.tvTotalCounts));

        Dialog wait = ShadowDialog.getLatestDialog();
        Button next = wait.findViewById(R.id.btnStartTask);
        // The next task stays locked until the 30 s wait has passed.
        assertFalse(next.isEnabled());
        idle(30);
        assertEquals("Start Next Task", next.getText().toString());
        String second = page(web);
        next.performClick();
        idle(2);
        assertNotEquals(second, page(web));
        // A newly started task gets the full 300 s budget again.
        assertEquals("300 s", text(a, R.id.txtSeconds));

        player(web, "playing");
        idle(300);
        await(() -> text(a, R.id.tvTodayCompleted).equals("10"));
        // The reward is paid at the tenth task: 2.0 per task × a target of 10 = 20.0.
        assertEquals("20.0 coins added!", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(a, R.id.tvCurrentCoins));
        Dialog done = ShadowDialog.getLatestDialog();
        idle(30);
        Button last = done.findViewById(R.id.btnStartTask);
        assertEquals("Daily Limit Reached", last.getText().toString());
        assertTrue(last.isEnabled()); // else the dialog could never be closed
        last.performClick();
        assertEquals("Daily limit reached", ShadowToast.getTextOfLatestToast());
        assertFalse(done.isShowing());
    }

    @Test
    public void atTheDailyTargetTheNextVideoIsRefused() {
        VideosActivity a = open(10);
        String shown = page(a.findViewById(R.id.webView));
        // With 10 of 10 done, another video is refused before anything loads, so the page stays
        // the same and the latest dialog is closed.
        a.findViewById(R.id.btnSeeOther).performClick();
        idle(2);
        assertEquals("Daily limit reached. Come back tomorrow!", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, page(a.findViewById(R.id.webView)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutPlanNothingLoads() {
        signIn(newUser(null));
        VideosActivity a = Robolectric.setupActivity(VideosActivity.class);
        // Without an active plan the screen stops at start-up, and 2 s later no page has been
        // loaded.
        assertEquals("Plan ID not found!", ShadowToast.getTextOfLatestToast());
        idle(2);
        assertNull(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }
}
