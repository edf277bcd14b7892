/*
 * Drives sign-up and sign-in end to end through LoginActivity, RegisterActivity and MainActivity.
 * The server object answers the app's requests and is also read or changed directly between steps.
 * The first test registers through the form, seeds the new account's wallets on the server, then
 * logs in from the same LoginActivity and checks that the home tab shows the wallets to two
 * decimals. The second test checks that a refused login leaves no session and starts no screen.
 * Each screen is built from the Intent the previous one queued, so the click must come before
 * getNextStartedActivity.
 */
package com.project.earneazee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.project.earneazee.auth.LoginActivity;
import com.project.earneazee.auth.RegisterActivity;
import com.project.earneazee.databinding.ActivityRegisterBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Signs up, signs in and reaches the home tab, all through the app's screens and the stand-in. */
public class SignUpLoginFlowTest extends AppTestCase {

    @Test
    public void signUpThenSignInShowsTheWalletsOnTheHomeTab() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btnNewAccount).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        // The register screen is built from the exact Intent the new-account button queued, so it
        // starts as a user would reach it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        // The root content view is bound to the generated binding so the form fields can be
        // reached by name; child 0 of android.R.id.content is the inflated layout.
        ActivityRegisterBinding form = ActivityRegisterBinding.bind(
                ((android.view.ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0));
        // nanoTime makes the email differ on every run, so the server does not refuse it as
        // already registered.
        String email = "flow." + System.nanoTime() + "@mail.test";
        form.etName.setText("Flow User");
        form.etEmail.setText(email);
        form.etPassword.setText("pass123");
        form.etPhone.setText("9876543210");
        form.etPincode.setText("411001");
        form.etPlace.setText("Pune");
        form.btnRegistration.performClick();
        // Registration answers asynchronously; the screen finishing is the sign that the request
        // succeeded.
        await(register::isFinishing);

        // Logging in directly on the server is only a way to learn the new account's uid.
        JsonObject user = server.call("login.php", credentials(email, "pass123")).getAsJsonObject("user");
        // The wallets are set on the stored record before the app logs in, so the login answer
        // carries them; 12.5 should appear as 12.50.
        server.user(user.get("uid").getAsString()).addProperty("normal_wallet", 12.5);
        server.user(user.get("uid").getAsString()).addProperty("bonus_wallet", 3.0);

        // The first login screen is reused: it stayed alive underneath the register screen.
        typeCredentials(login, email, "pass123");
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The wallet text fills in after the home tab loads, so the test waits for it; once the
        // normal wallet shows, the bonus 3.0 should read 3.00.
        await(() -> "12.50".equals(((TextView) main.findViewById(R.id.tv_normal_wallet)).getText().toString()));
        assertEquals("3.00", ((TextView) main.findViewById(R.id.tv_bonus_wallet)).getText().toString());
    }

    @Test
    public void aWrongPasswordKeepsTheUserOnLoginWithTheServersMessage() {
        // Only the email of a freshly created account is needed here.
        String email = newUser(null).get("email").getAsString();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        typeCredentials(login, email, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The toast appears only after the server answers.
        await(() -> ShadowToast.getLatestToast() != null);
        // The expected text is taken from the server's own reply to the same wrong credentials, so
        // the message is not hard-coded.
        assertEquals(server.call("login.php", credentials(email, "wrong")).get("message").getAsString(),
                ShadowToast.getTextOfLatestToast());
        // A refused login must not finish the screen, start another screen or store a user in
        // SessionManager.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(com.project.earneazee.tools.SessionManager.getUserModel(login) == null);
    }

    /**
     * Builds the email and password body for a direct login.php call to the server.
     */
    private static JsonObject credentials(String email, String password) {
        JsonObject p = new JsonObject();
        p.addProperty("email", email);
        p.addProperty("password", password);
        return p;
    }

    /**
     * Only types into the fields; the caller presses btnLogin.
     */
    private static void typeCredentials(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
    }
}
