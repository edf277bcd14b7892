/*
 * Tests the work screen's form for a user whose plan 1 is active. A filled form is saved, counted
 * and shown as a QR code, and closing that starts a 5 s timer dialog that leads to a fresh form.
 * The plan comes from the plan_model extra or, when there is no extra, from the signed-in session.
 * Both paths must show the same labels and save a task.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;
import com.project.earneazee.models.PlanModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class WorkActivityTest extends AppTestCase {

    /** Signs in a new user whose plan 1 (daily target 10) is active. */
    private String activeUser() {
        String uid = newUser(null).get("uid").getAsString();
        server.activatePlan(uid, "1");
        signIn(server.user(uid));
        return uid;
    }

    @Test
    public void filledFormIsSavedShownAsQrThenTheTimerStartsAFreshForm() {
        activeUser();
        JsonObject id = new JsonObject();
        id.addProperty("plan_id", "1");
        // Fetches plan 1 through get_plan.php and passes it as the plan_model extra that the
        // screen reads.
        PlanModel plan = new Gson().fromJson(server.call("get_plan.php", id).get("plan"), PlanModel.class);
        WorkActivity a = Robolectric.buildActivity(WorkActivity.class,
                new Intent(app, WorkActivity.class).putExtra("plan_model", plan)).setup().get();
        assertLabelsFromAssets(a);
        // Once loaded, the total count shows the plan's daily target of 10.
        await(() -> text(a, R.id.tvTotalCount).equals("10"));
        assertEquals("0", text(a, R.id.tvTodayCount));
        assertEquals("0.00", text(a, R.id.tvTotalEarnings));

        fillFromLabels(a);
        // Kept to check that the fresh form gets a different random code.
        String code = text(a, R.id.labelRandomCode);
        a.findViewById(R.id.btnSubmit).performClick();
        // Waits until the save has been counted (the first work day and the first task today) and
        // the QR dialog is the latest dialog.
        await(() -> text(a, R.id.tvWorkDays).equals("1") && text(a, R.id.tvTodayCount).equals("1")
                && ShadowDialog.getLatestDialog().findViewById(R.id.qrImageView) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrImageView)).getDrawable()).getBitmap());

        qr.findViewById(R.id.closeButton).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        assertFalse(qr.isShowing());
        // The start button stays disabled until the 5 s countdown ends and shows Done!.
        assertFalse(timer.findViewById(R.id.btnStartTask).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Done!", ((TextView) timer.findViewById(R.id.tvTimerValue)).getText().toString());
        timer.findViewById(R.id.btnStartTask).performClick();
        // Starting the next task closes the timer, empties the fields and draws a new random code.
        assertFalse(timer.isShowing());
        assertEquals("", text(a, R.id.etCompanyName));
        assertEquals("", text(a, R.id.etRandomCode));
        assertNotEquals(code, text(a, R.id.labelRandomCode));
        assertLabelsFromAssets(a);
    }

    @Test
    public void withoutPlanExtraBlankFieldIsRefusedAndTheSessionPlanSaves() {
        activeUser();
        WorkActivity a = Robolectric.setupActivity(WorkActivity.class);
        assertLabelsFromAssets(a);
        fillFromLabels(a);
        ((TextView) a.findViewById(R.id.etCity)).setText("  ");
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The refilled form saves, with its plan taken from the session.
        fillFromLabels(a);
        a.findViewById(R.id.btnSubmit).performClick();
        await(() -> text(a, R.id.tvTodayCount).equals("1"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.qrImageView));
    }
}
