/*
 * Tests the home tab of MainActivity: the wallets and referral code, copy and share, the image
 * slider, the plan and video cards, pull-to-refresh and the support card. open signs a user in and
 * sets up MainActivity, keeping it in main so that text and later clicks read from the same
 * screen. Tests change the server's user record before open, or before a refresh, so the screen
 * picks up those values when it loads. The one test that changes server settings restores them in
 * finally.
 */
package com.project.earneazee.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.MainActivity;
import com.project.earneazee.R;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.VideosActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class HomeFragmentTest extends AppTestCase {

    /**
     * Set by open or directly by a test; text reads from it, so it must be set first.
     */
    private MainActivity main;

    /** Signs the user in and opens the main screen, whose first tab is home. */
    private MainActivity open(JsonObject user) {
        signIn(user);
        return main = Robolectric.setupActivity(MainActivity.class);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void walletsAndReferralCodeCanBeCopiedAndShared() {
        // The stored record for a new uid is changed before sign-in so the app receives these
        // wallet values.
        JsonObject user = server.user(newUser(null).get("uid").getAsString());
        user.addProperty("normal_wallet", 120.5);
        user.addProperty("bonus_wallet", 3);
        open(user);
        String code = user.get("referral_code").getAsString();
        // 120.5 should appear with two decimals as 120.50, and the integer 3 as 3.00.
        assertEquals("120.50", text(R.id.tv_normal_wallet));
        assertEquals("3.00", text(R.id.tv_bonus_wallet));
        assertEquals(code, text(R.id.tvReferCode));

        main.findViewById(R.id.ivCopy).performClick();
        // The copy icon must put exactly the referral code on the system clipboard.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.ivShare).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent; its text must contain the code
        // followed by a newline.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("use this referral code: " + code + "\n"));
    }

    @Test
    public void shareWithNoStoredUserSharesTheAppWithoutACode() {
        // With no signIn no user is stored, so the share text keeps its sentence with an empty
        // code.
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ivShare).performClick();
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("use this referral code: \n"));
    }

    @Test
    public void sliderShowsTheBackendsImagesWithOneDotEach() {
        open(newUser(null));
        ViewPager2 slider = main.findViewById(R.id.viewPagerSlider);
        ViewGroup dots = main.findViewById(R.id.dotsIndicator);
        // The slider pages arrive from a request, so the test waits for three adapted pages and
        // then expects one dot per page.
        await(() -> slider.getAdapter().getItemCount() == 3);
        assertEquals(3, dots.getChildCount());
        // ViewPager2's first child is its internal RecyclerView; the first bound page holds the
        // Glide request in a view tag, and its string form names the loaded URL.
        RecyclerView pages = (RecyclerView) slider.getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        Object request = pages.getChildAt(0).findViewById(R.id.sliderImage).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains("model=https://example.com/slider1.png"));
    }

    @Test
    public void planAndVideoCardsShowForAnActivePlan() {
        String uid = newUser(null).get("uid").getAsString();
        // Plan 2 is activated on the server and the working hours are set by hand; the card shows
        // them joined as 10:00 - 17:00.
        server.activatePlan(uid, "2");
        JsonObject user = server.user(uid);
        user.addProperty("plan_app_start_time", "10:00");
        user.addProperty("plan_app_end_time", "17:00");
        open(user);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardPlan).getVisibility());
        assertEquals("Gold Plan", text(R.id.tvPlanName));
        assertEquals(user.get("start_date").getAsString(), text(R.id.tvStartDate));
        assertEquals(user.get("subscription_expiry_date").getAsString(), text(R.id.tvExpireDate));
        assertEquals("10:00 - 17:00", text(R.id.tvWorkingHours));

        main.findViewById(R.id.cardVideos).performClick();
        assertEquals(VideosActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsTheProfile() throws ReflectiveOperationException {
        JsonObject user = newUser(null);
        open(user);
        // A user with no plan sees neither the plan card nor the videos card.
        assertEquals(View.GONE, main.findViewById(R.id.cardPlan).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cardVideos).getVisibility());
        // The plan is activated only after the screen has loaded, so the cards can appear only
        // through the refresh.
        server.activatePlan(user.get("uid").getAsString(), "1");

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // The spinner stays on until the reloaded profile arrives; it must then be off, with the
        // videos card visible and plan 1's name shown.
        pullToRefresh(swipe);
        assertTrue(swipe.isRefreshing());
        await(() -> main.findViewById(R.id.cardVideos).getVisibility() == View.VISIBLE);
        assertFalse(swipe.isRefreshing());
        assertEquals("Silver Plan", text(R.id.tvPlanName));
    }

    @Test
    public void supportCardOpensWhatsAppWithTheSupportNumber() {
        // The support number is changed for this test only and restored in finally, so later tests
        // see the usual number even if open fails. Settings are stored in the session before the
        // restore, so the card still uses the changed number.
        server.settings().addProperty("support_number", "+15550123456");
        try {
            open(newUser(null));
            await(() -> SessionManager.getSettingsModel(app) != null);
        } finally {
            server.settings().addProperty("support_number", "+15550100000");
        }
        main.findViewById(R.id.supportCard).performClick();
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        // The card opens a WhatsApp send link for the number, with a text parameter after it.
        assertTrue(whatsapp.getDataString().startsWith("https://api.whatsapp.com/send?phone=+15550123456&text="));
    }
}
