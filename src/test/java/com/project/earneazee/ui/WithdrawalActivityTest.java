/*
 * Tests the withdrawal screen with a user who holds 100 coins. open() creates the user, an
 * optional saved bank and the stored withdrawal window before the screen starts. window() rewrites
 * only the times in the stored settings, and alert() sends an amount and reads the alert that
 * answers it. A request counts as sent when the screen finishes and the stored balance drops,
 * while refusals leave the server's balance at 100.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;
import com.project.earneazee.models.SettingsModel;
import com.project.earneazee.tools.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithdrawalActivityTest extends AppTestCase {

    /**
     * Set by open() so a test can read that user's server record afterwards.
     */
    private String uid;

    /** A user with 100 coins (and a saved bank if asked) and the stand-in's settings stored. */
    private WithdrawalActivity open(boolean bank) {
        uid = newUser(null).get("uid").getAsString();
        server.user(uid).addProperty("normal_wallet", 100.0);
        if (bank) saveBank(uid, "1234567890");
        signIn(server.user(uid));
        // Stored before the screen is built, so its note shows these timings; a window covering
        // the whole day lets a request through at any time the test runs.
        window("00:00", "23:59");
        WithdrawalActivity w = Robolectric.setupActivity(WithdrawalActivity.class);
        // A selected spinner item means the bank list has loaded.
        await(() -> ((Spinner) w.findViewById(R.id.bankSpinner)).getSelectedItem() != null);
        return w;
    }

    private void window(String start, String end) {
        // Starts from the server's settings so every other field keeps its value; the second test
        // changes these stored times after the screen is open, so the screen reads them when
        // sending.
        SettingsModel settings = new Gson().fromJson(server.settings(), SettingsModel.class);
        settings.setStartTime(start);
        settings.setEndTime(end);
        SessionManager.saveSettingsModel(app, settings);
    }

    /** Sends the amount and returns the next alert as "title: message". */
    private static String alert(WithdrawalActivity w, String amount) {
        // Keeps the previous latest dialog so the wait ends only on a newly shown AlertDialog, not
        // on one left from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) w.findViewById(R.id.etPoints)).setText(amount);
        w.findViewById(R.id.btnSendRequest).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        // The title comes from AppCompat's alertTitle view and the text from the platform's
        // message view.
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + ": "
                + ((TextView) d.findViewById(android.R.id.message)).getText();
    }

    @Test
    public void insideTheWindowARequestIsSentAndTheNewBalanceStored() {
        WithdrawalActivity w = open(true);
        assertEquals("Coins: 100.00", ((TextView) w.findViewById(R.id.txtNormalWallet)).getText().toString());
        assertEquals("• Minimum Withdrawal: 50 Coins\n• Withdrawal Timings: 00:00 - 23:59",
                ((TextView) w.findViewById(R.id.tvNote)).getText().toString());
        assertEquals("1234567890 - Asha", ((Spinner) w.findViewById(R.id.bankSpinner)).getSelectedItem());
        ((EditText) w.findViewById(R.id.etPoints)).setText("60");
        w.findViewById(R.id.btnSendRequest).performClick();
        // The screen finishes after a sent request, and the session's balance becomes 100 − 60 =
        // 40.
        await(w::isFinishing);
        assertEquals("Withdrawal request sent!", ShadowToast.getTextOfLatestToast());
        assertEquals(40.0, SessionManager.getUserModel(app).getNormalWallet(), 0);
    }

    @Test
    public void outsideTheWindowOrWithABadAmountNothingIsWithdrawn() {
        WithdrawalActivity w = open(true);
        // A window from 00:00 to 00:00 has no time inside it, so sending is refused with the
        // restriction alert.
        window("00:00", "00:00");
        assertTrue(alert(w, "60").startsWith("Withdrawal Restricted: "));
        window("00:00", "23:59");
        ((EditText) w.findViewById(R.id.etPoints)).setText("");
        // An empty amount is refused at once with a toast and no alert.
        w.findViewById(R.id.btnSendRequest).performClick();
        assertEquals("Fill all fields correctly", ShadowToast.getTextOfLatestToast());
        // 10 is below the minimum of 50, and 500 is more than the 100 held.
        assertEquals("Withdrawal Failed: Minimum withdrawal is 50 coins", alert(w, "10"));
        assertEquals("Withdrawal Failed: Insufficient balance in your normal wallet", alert(w, "500"));
        assertEquals(100.0, server.user(uid).get("normal_wallet").getAsDouble(), 0);
    }

    @Test
    public void withoutABankTheBankScreenOpensAndTheListReloadsAfterIt() {
        WithdrawalActivity w = open(false);
        Spinner banks = w.findViewById(R.id.bankSpinner);
        assertEquals("➕ Add New Bank Account", banks.getSelectedItem());
        // With no saved bank, the screen opens the bank screen by itself.
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(UpdateBankActivity.class.getName(), next.getComponent().getClassName());
        saveBank(uid, "1234567890");
        // Returning RESULT_OK with update=yes makes the screen reload its list, which now holds
        // the bank saved just before.
        shadowOf(w).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("update", "yes"));
        await(() -> "1234567890 - Asha".equals(banks.getSelectedItem()));
    }
}
