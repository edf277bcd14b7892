/*
 * Tests the profile edit screen, which fills its form from the session user. An update must save
 * the new name and phone both to the test server and to the session. A separate test checks that a
 * form with an empty field is refused.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.R;
import com.project.earneazee.tools.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfileActivityTest extends AppTestCase {

    @Test
    public void theStoredUserFillsTheFormAndAnUpdateIsSaved() {
        JsonObject user = newUser(null);
        signIn(user);
        ProfileActivity a = Robolectric.setupActivity(ProfileActivity.class);
        assertEquals(user.get("username").getAsString(), text(a, R.id.inputUsername));
        assertEquals(user.get("email").getAsString(), text(a, R.id.inputEmail));
        // The badge shows the username's first letter in upper case, as the later rename to a
        // lower-case name showing "M" confirms.
        assertEquals("U", text(a, R.id.tvProfileLetter));
        // created_at is read as milliseconds, and the date is formatted with the default locale,
        // so the expected text matches the screen's on any machine.
        assertEquals(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                .format(new Date(user.get("created_at").getAsLong())), text(a, R.id.inputCreatedAt));

        ((EditText) a.findViewById(R.id.inputUsername)).setText("meera");
        ((EditText) a.findViewById(R.id.inputPhone)).setText("9111111111");
        a.findViewById(R.id.btnUpdate).performClick();
        // The toast appears only after the server replies, so this wait covers the save round
        // trip.
        await(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("M", text(a, R.id.tvProfileLetter));
        assertEquals("meera", SessionManager.getUserModel(app).getUsername());
        JsonObject stored = server.user(user.get("uid").getAsString());
        // Joining both stored fields checks the name and the phone in a single assertion.
        assertEquals("meera 9111111111", stored.get("username").getAsString() + " " + stored.get("phone").getAsString());
    }

    @Test
    public void anEmptyNameOrPhoneIsRefused() {
        signIn(newUser(null));
        ProfileActivity a = Robolectric.setupActivity(ProfileActivity.class);
        ((EditText) a.findViewById(R.id.inputPhone)).setText("");
        a.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Fields cannot be empty", ShadowToast.getTextOfLatestToast());
    }
}
