/*
 * Tests the plans tab of MainActivity: the row contents, the status label each row gets from the
 * user's plan state, the payment sheet, the trial card and pull-to-refresh. openPlans creates
 * MainActivity once per test and taps navPlans on every call, so each call shows a new fragment
 * drawn from the current server user and plan list. labels joins every row's status into one
 * string so a whole list is compared at once. Tests change server.user or server.plans between
 * calls and put the plans back in finally.
 */
package com.project.earneazee.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.MainActivity;
import com.project.earneazee.R;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.SampleVideoActivity;
import com.project.earneazee.ui.ScanActivity;
import com.project.earneazee.ui.VideosActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public class PlansFragmentTest extends AppTestCase {

    private MainActivity main;

    /** Signs the user in (if given), opens MainActivity once and taps the Plans tab (a new fragment each time). */
    private RecyclerView openPlans(JsonObject user) {
        // Signing in again with the current stored record lets the next fragment see a changed
        // plan or expiry.
        if (user != null) signIn(user);
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> SessionManager.getSettingsModel(app) != null);
        }
        main.findViewById(R.id.navPlans).performClick();
        // Idling the main looper runs the tab switch; the wait then holds until there is one row
        // per server plan.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = main.findViewById(R.id.rvPlans);
        await(() -> rv.getChildCount() == server.plans().size());
        return rv;
    }

    /**
     * Adds a semicolon after each label, giving for example Locked;Start Work;Locked; for three
     * rows.
     */
    private static String labels(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.append(((TextView) rv.getChildAt(i).findViewById(R.id.tvStatus)).getText()).append(';');
        }
        return out.toString();
    }

    /**
     * Takes the Intent main started most recently and returns its target class name; it throws
     * NullPointerException if nothing was started.
     */
    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsShowThePlansAndTheirLabelFollowsTheUser() {
        JsonObject user = newUser(null);
        String uid = user.get("uid").getAsString();
        RecyclerView rv = openPlans(user);
        View silver = rv.getChildAt(0);
        assertEquals("Silver Plan", ((TextView) silver.findViewById(R.id.tvPlanName)).getText().toString());
        // The first row shows plan 1's name and its amount and days as rupees / days.
        assertEquals("₹499.0 / 30 days", ((TextView) silver.findViewById(R.id.tvAmountDays)).getText().toString());
        // With no plan every row says Activate, and tapping one opens the payment sheet with
        // btnSubmit.
        assertEquals("Activate;Activate;Activate;", labels(rv));
        silver.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));

        server.activatePlan(uid, "2");
        rv = openPlans(server.user(uid));
        // With plan 2 active, its row says Start Work and opens VideosActivity; the other rows are
        // Locked and refuse with a toast.
        assertEquals("Locked;Start Work;Locked;", labels(rv));
        rv.getChildAt(0).performClick();
        assertEquals("Complete or expire your current plan first", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(1).performClick();
        assertEquals(VideosActivity.class.getName(), next());

        // An expiry date that has already passed locks every row, including the plan the user
        // holds.
        server.user(uid).addProperty("subscription_expiry_date", "01-01-2020");
        assertEquals("Locked;Locked;Locked;", labels(openPlans(server.user(uid))));
    }

    @Test
    public void paymentRequestNeedsAScreenshotAndATransactionId() throws Exception {
        JsonObject user = newUser(null);
        RecyclerView rv = openPlans(user);
        // Row 1 is the plan whose request is checked later as plan_id 2, Gold.
        rv.getChildAt(1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.paymentQR).performClick();
        assertEquals(ScanActivity.class.getName(), next());

        // With nothing filled in, submit is refused first for the missing screenshot.
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please upload screenshot", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.screenshot).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 8x8 PNG is served for the picked content Uri so the app can decode what it reads
        // back through the ContentResolver.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri shot = Uri.parse("content://gallery.test/images/7");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(shot, () -> new ByteArrayInputStream(png.toByteArray()));
        // receiveResult hands the activity the pick result as though the gallery had returned that
        // Uri.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));

        EditText txn = sheet.findViewById(R.id.inputTransactionId);
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Once a screenshot is set, a missing transaction id is reported as an error on its field,
        // not as a toast.
        assertEquals("Enter Transaction ID", txn.getError().toString());
        txn.setText("TXN42");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // After the toast, the server record should hold a pending request for plan 2.
        await(() -> "Request sent for a Gold Plan".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.user(user.get("uid").getAsString());
        assertEquals("pending", stored.get("subscription_status").getAsString());
        assertEquals("2", stored.get("plan_id").getAsString());
        // The same RecyclerView is redrawn in place: the requested row says Waiting and the others
        // are Locked, so another plan is refused.
        await(() -> "Locked;Waiting;Locked;".equals(labels(rv))); // the same rows, redrawn
        rv.getChildAt(2).performClick();
        assertEquals("Complete or expire your current plan first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialCardOpensTheSampleAndPullToRefreshReloads() throws Exception {
        JsonObject user = newUser(null);
        openPlans(user);
        // The trial card opens SampleVideoActivity.
        main.findViewById(R.id.btnStartTrial).performClick();
        assertEquals(SampleVideoActivity.class.getName(), next());

        JsonArray plans = server.plans();
        // The third plan is removed and plan 1 is activated; after the refresh two rows remain,
        // Start Work for the active plan and Locked for the other. finally puts the removed plan
        // back at the end of the list.
        JsonObject platinum = plans.remove(2).getAsJsonObject();
        try {
            server.activatePlan(user.get("uid").getAsString(), "1");
            pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
            RecyclerView rv = main.findViewById(R.id.rvPlans);
            await(() -> "Start Work;Locked;".equals(labels(rv)));
        } finally {
            plans.add(platinum);
        }
    }
}
