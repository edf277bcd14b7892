/*
 * Exercises LoginActivity's local input check, the password eye toggle and the forgot-password
 * sheet. requestReset opens the sheet from txtForgot, types an email and presses send. The tests
 * then wait for the server's answer: a known email closes the sheet with a success toast, and an
 * unknown one keeps it open with the error.
 */
package com.project.earneazee.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    /**
     * JUnit makes a new test instance per method, so every test gets a fresh, fully set-up login
     * screen.
     */
    private final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

    @Test
    public void blankPasswordIsRefusedWithoutARequest() {
        ((EditText) login.findViewById(R.id.etEmail)).setText("someone@mail.test");
        // Only the email is filled, so the blank password must stop the click before any request
        // is made.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no "Please wait" progress: nothing was sent
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() {
        EditText password = login.findViewById(R.id.etPassword);
        ImageView eye = login.findViewById(R.id.ivTogglePassword);
        eye.performClick();
        // The first tap unmasks the password; the icon's source resource id confirms the drawable
        // swapped as well.
        assertSame(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        assertEquals(R.drawable.ic_visbility_on, shadowOf(eye.getDrawable()).getCreatedFromResId());
        // A second tap masks the password again and restores the other icon.
        eye.performClick();
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
        assertEquals(R.drawable.ic_visibility_off, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    private Dialog requestReset(String email) {
        login.findViewById(R.id.txtForgot).performClick();
        // Right after the tap the sheet is the newest dialog; it is returned so callers can watch
        // whether it closes.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etEmailForgot)).setText(email);
        sheet.findViewById(R.id.btnSendReset).performClick();
        return sheet;
    }

    @Test
    public void resetForAKnownEmailShowsTheServersMessage() {
        String email = newUser(null).get("email").getAsString();
        Dialog sheet = requestReset(email);
        // The sheet closes only once the server accepts, so waiting on it puts the toast check
        // after the reply.
        await(() -> !sheet.isShowing());
        assertEquals("Password reset instructions sent to " + email, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetForAnUnknownEmailShowsTheServersError() {
        Dialog sheet = requestReset("nobody@mail.test");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No account found with this email", ShadowToast.getTextOfLatestToast());
        // On an error the sheet stays open so the email can be corrected.
        assertEquals(true, sheet.isShowing());
    }
}
