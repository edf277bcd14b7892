/*
 * Tests PlanDetailsFragment by placing it in MainActivity's frameLayout. shown turns the
 * visibility of five views into a string of plus and minus marks in a fixed order, so one
 * assertion states the whole screen. The test that empties server.plans refills it in finally. The
 * last test removes the fragment before its plans request finishes and then waits for that reply.
 */
package com.project.earneazee.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.MainActivity;
import com.project.earneazee.R;
import com.project.earneazee.network.AppController;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.VideosActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlanDetailsFragmentTest extends AppTestCase {

    /**
     * Set on the first open only, so later opens in the same test reuse the signed-in activity.
     */
    private MainActivity main;

    /** Nothing hosts this fragment: put it into MainActivity's frameLayout as the tabs are. */
    private View open(JsonObject user) {
        // Sign-in and setup happen once per test; the wait makes sure settings are stored before
        // the fragment is used.
        if (main == null) {
            signIn(user);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> SessionManager.getSettingsModel(app) != null);
        }
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, new PlanDetailsFragment()).commitNow();
        return main.findViewById(R.id.frameLayout);
    }

    private static String shown(View root) {
        String out = "";
        // The order is cardVideos, layout, t1, recyclerview, tvNoPlans; for example, +---- means
        // only the videos card is visible.
        for (int id : new int[]{R.id.cardVideos, R.id.layout, R.id.t1, R.id.recyclerview, R.id.tvNoPlans}) {
            out += root.findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-";
        }
        return out;
    }

    @Test
    public void anActivePlanShowsOnlyTheVideosCard() {
        String uid = newUser(null).get("uid").getAsString();
        server.activatePlan(uid, "3");
        View root = open(server.user(uid));
        // With plan 3 active only the videos card shows, and it opens VideosActivity.
        assertEquals("+----", shown(root));
        root.findViewById(R.id.cardVideos).performClick();
        assertEquals(VideosActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPlanTheTrialAndThePlansShowAndARowOpensWhatsApp() {
        View root = open(newUser(null));
        RecyclerView rv = root.findViewById(R.id.recyclerview);
        // The three plan rows load asynchronously; after that everything except the videos card
        // and the empty message is visible.
        await(() -> rv.getChildCount() == 3);
        assertEquals("-+++-", shown(root));
        rv.getChildAt(2).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Only the part before the first & is compared, which ignores the message text; the number
        // is the usual support number.
        assertEquals("https://api.whatsapp.com/send?phone=+15550100000", chat.getDataString().split("&")[0]);

        // The shared plan list is emptied in place and refilled from a deep copy in finally, so
        // later tests see all the plans again.
        JsonArray plans = server.plans(), saved = plans.deepCopy();
        while (plans.size() > 0) plans.remove(0);
        try {
            // A new fragment on the same activity now gets no plans, so tvNoPlans replaces the
            // rows.
            View empty = open(null);
            await(() -> empty.findViewById(R.id.tvNoPlans).getVisibility() == View.VISIBLE);
            assertEquals("-++-+", shown(empty));
        } finally {
            plans.addAll(saved);
        }
    }

    @Test
    public void leavingBeforeThePlansArriveLeavesTheAnswerUnused() throws ReflectiveOperationException {
        open(newUser(null));
        // Reflection reaches the app's Volley queue so a finished-request listener can tell when
        // the get_plans.php reply has been handled.
        Field queue = AppController.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        AtomicBoolean answered = new AtomicBoolean();
        ((RequestQueue) queue.get(AppController.getInstance())).addRequestFinishedListener(
                request -> answered.compareAndSet(false, request.getUrl().endsWith("get_plans.php")));
        // Switching to the profile tab and flushing the transactions removes the fragment before
        // its plans arrive; waiting for that reply lets its handling run with the fragment gone,
        // and any exception there fails the test.
        main.findViewById(R.id.navProfile).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        await(answered::get);
    }
}
