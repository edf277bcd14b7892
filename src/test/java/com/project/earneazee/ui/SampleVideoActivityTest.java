/*
 * Tests the trial video screen, which plays videos in a WebView and counts them toward a
 * five-video trial. The page, player and idle helpers are reused from VideosActivityTest. open
 * waits until the WebView has loaded data with a base URL, so a video page is in place before any
 * test acts.
 */
package com.project.earneazee.ui;

import static com.project.earneazee.ui.VideosActivityTest.idle;
import static com.project.earneazee.ui.VideosActivityTest.page;
import static com.project.earneazee.ui.VideosActivityTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Switch;

import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SampleVideoActivityTest extends AppTestCase {

    private SampleVideoActivity open() {
        SampleVideoActivity a = Robolectric.setupActivity(SampleVideoActivity.class);
        // The video page is set through loadDataWithBaseURL, so the wait ends once the first page
        // has been loaded.
        await(() -> shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        return a;
    }

    @Test
    public void eachPlayedVideoAdds5CoinsUntilTheTrialLimit() throws Exception {
        SampleVideoActivity a = open();
        WebView web = a.findViewById(R.id.webView);
        Switch autoPlay = a.findViewById(R.id.autoPlaySwitch);
        assertTrue(autoPlay.isChecked());
        // Each pass plays one video, checks the count, coins and toast, and then moves on with the
        // dialog's button. Coins grow by 5.0 per video, so the third pass expects "15.00".
        for (int done = 1; done <= 5; done++) {
            String shown = page(web);
            player(web, "playing");
            idle(30);
            assertEquals(String.valueOf(done), text(a, R.id.tvTodayCompleted));
            assertEquals(String.format("%.2f", 5.0 * done), text(a, R.id.tvCurrentCoins));
            assertEquals("🎬 Trial video watched! 5.0 coins added.", ShadowToast.getTextOfLatestToast());
            Button next = ShadowDialog.getLatestDialog().findViewById(R.id.btnStartTask);
            idle(15);
            // On the fifth video the loop stops before tapping Next, since the dialog then offers
            // only to close.
            if (done == 5) break;
            assertEquals("Next Video", next.getText().toString());
            next.performClick();
            idle(3);
            // A different page proves that Next loaded another video.
            assertNotEquals(shown, page(web));
        }
        Dialog last = ShadowDialog.getLatestDialog();
        Button close = last.findViewById(R.id.btnStartTask);
        assertEquals("Trial Limit Reached", close.getText().toString());
        assertTrue(close.isEnabled()); // else the dialog could never be closed
        close.performClick();
        assertEquals("Trial limit reached", ShadowToast.getTextOfLatestToast());
        assertFalse(last.isShowing());
        assertFalse(autoPlay.isChecked());

        // The trial stops at five: Next is disabled, and a tap on it loads and counts nothing more.
        View seeOther = a.findViewById(R.id.btnSeeOther);
        assertFalse(seeOther.isEnabled());
        String fifth = page(web);
        // Raw down and up touches are dispatched instead of performClick, so this covers a real
        // tap on the disabled button; a disabled view takes the touch without firing its click.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            seeOther.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        // Idling longer than the wait used after a play leaves time for any load or count to
        // happen, so an unchanged page and count mean none did.
        idle(33);
        assertEquals(fifth, page(web));
        assertEquals("5", text(a, R.id.tvTodayCompleted));
    }

    @Test
    public void nextButtonLoadsTheFollowingVideo() {
        SampleVideoActivity a = open();
        WebView web = a.findViewById(R.id.webView);
        String[] ids = {"sample00001", "sample00002", "sample00003"}; // the stand-in's list, in order
        int shown = 0;
        while (!page(web).contains("'" + ids[shown] + "'")) shown++;
        a.findViewById(R.id.btnSeeOther).performClick();
        // The WebView is blanked with about:blank first, and the next video's page arrives only
        // after idling.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        idle(3);
        assertTrue(page(web).contains("'" + ids[(shown + 1) % 3] + "'"));
    }
}
