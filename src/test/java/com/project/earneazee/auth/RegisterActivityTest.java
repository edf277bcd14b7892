/*
 * Tests RegisterActivity as a user reaches it, from LoginActivity's new-account button. fill types
 * values into the form by position. The tests check that a referral code is stored with the new
 * account, that a blank field is refused before any request, that a taken email keeps the screen
 * open, and that the demo button opens SampleWorkActivity.
 */
package com.project.earneazee.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;
import com.project.earneazee.ui.SampleWorkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestCase {

    /** Opens sign-up the way a user does: from login's new-account button. */
    private RegisterActivity open() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btnNewAccount).performClick();
        // The Intent login queued is used as-is, so the register screen starts exactly as the
        // button launches it.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    /**
     * Values go to the fields in the order of ids: name, email, password, phone, pincode, place,
     * referral code. Fewer values leave the later fields untouched, and more than seven would
     * throw ArrayIndexOutOfBoundsException.
     */
    private static void fill(RegisterActivity register, String... values) {
        int[] ids = {R.id.etName, R.id.etEmail, R.id.etPassword, R.id.etPhone, R.id.etPincode, R.id.etPlace, R.id.etReferCode};
        for (int i = 0; i < values.length; i++) ((EditText) register.findViewById(ids[i])).setText(values[i]);
    }

    @Test
    public void signsUpWithTheReferralCodeOfAnExistingUser() {
        // An existing user's referral_code becomes the new user's referral entry.
        String code = newUser(null).get("referral_code").getAsString();
        RegisterActivity register = open();
        String email = "new." + System.nanoTime() + "@mail.test";
        fill(register, "Asha", email, "pass12", "9876543210", "411001", "Pune", code);
        register.findViewById(R.id.btnRegistration).performClick();
        // The screen finishes only after the server accepts, so the success toast is checked after
        // that.
        await(register::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());

        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "pass12");
        // A direct server login returns what was stored: referred_by must equal the code and
        // location must equal the place typed.
        JsonObject user = server.call("login.php", login).getAsJsonObject("user");
        assertEquals(code, user.get("referred_by").getAsString());
        assertEquals("Pune", user.get("location").getAsString());
    }

    @Test
    public void blankRequiredFieldIsRefusedWithoutARequest() {
        RegisterActivity register = open();
        // The pincode is empty and the referral code is omitted; no dialog appearing shows that
        // the refusal happened before any request.
        fill(register, "Asha", "asha@mail.test", "pass12", "9876543210", "", "Pune");
        register.findViewById(R.id.btnRegistration).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void takenEmailIsRefusedWithTheServersMessage() {
        String email = newUser(null).get("email").getAsString();
        RegisterActivity register = open();
        // The email of an existing account is reused, so the server answers with its duplicate
        // message and the screen must not finish.
        fill(register, "Asha", email, "pass12", "9876543210", "411001", "Pune");
        register.findViewById(R.id.btnRegistration).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void demoButtonOpensTheSampleWork() {
        RegisterActivity register = open();
        register.findViewById(R.id.btnDemo).performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(SampleWorkActivity.class.getName(), next.getComponent().getClassName());
        // The sample screen is set up from the queued Intent to confirm it opens with its submit
        // button shown.
        assertTrue(Robolectric.buildActivity(SampleWorkActivity.class, next).setup().get().findViewById(R.id.btnSubmit).isShown());
    }
}
