/*
 * Tests the referral screen in two parts: showing, copying and sharing the user's own code, and
 * redeeming another user's code through the bottom sheet dialog. redeem types a code into the
 * stored sheet, taps submit and waits for the resulting toast, so it may only be called once sheet
 * has been captured. The other user's code is redeemed last, after the refused cases, because a
 * success hides the redeem button.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;
import com.project.earneazee.tools.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReferActivityTest extends AppTestCase {

    private Dialog sheet;

    private String redeem(String code) {
        ((EditText) sheet.findViewById(R.id.etReferralInput)).setText(code);
        // Clearing earlier toasts makes the wait below end only on the toast from this submit, not
        // on a leftover one.
        ShadowToast.reset();
        sheet.findViewById(R.id.btnSubmitCode).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theOwnCodeIsShownCopiedAndShared() {
        String code = signIn(newUser(null)).getReferralCode();
        ReferActivity a = Robolectric.setupActivity(ReferActivity.class);
        assertEquals(code, ((TextView) a.findViewById(R.id.txtReferralCode)).getText().toString());
        a.findViewById(R.id.imgCopy).performClick();
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser, and the actual send intent is carried inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("use this referral code: " + code + "\n"));
    }

    @Test
    public void anotherCodeRedeemsOnceAndBadCodesAreRefused() {
        String other = newUser(null).get("referral_code").getAsString();
        JsonObject me = newUser(null);
        signIn(me);
        ReferActivity a = Robolectric.setupActivity(ReferActivity.class);
        a.findViewById(R.id.btnRedeem).performClick();
        sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.etReferralInput);
        // Submitting with the field empty sets an error on the input and sends no request.
        sheet.findViewById(R.id.btnSubmitCode).performClick();
        assertEquals("Enter code", input.getError().toString());
        // The own code is lower-cased, so the own-code rule is checked with letter case ignored.
        assertEquals("You cannot redeem your own code", redeem(me.get("referral_code").getAsString().toLowerCase()));
        assertEquals("Invalid referral code", redeem("NOPE1"));

        assertEquals("Referral success", redeem(other));
        // After a success the redeem button is hidden, so this screen offers no second redeem.
        assertEquals(View.GONE, a.findViewById(R.id.btnRedeem).getVisibility());
        // The 1.0 bonus must reach both the session copy and the server record, and the server
        // must also mark the user as redeemed.
        assertEquals(1.0, SessionManager.getUserModel(app).getBonusWallet(), 0);
        assertEquals(1.0, server.user(me.get("uid").getAsString()).get("bonus_wallet").getAsDouble(), 0);
        assertTrue(server.user(me.get("uid").getAsString()).get("redeemed").getAsBoolean());
    }
}
