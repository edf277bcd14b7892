/*
 * Drives the profile tab of the main screen through Robolectric. The setup signs in a server user
 * who has a profile picture and sets the server's support number. It then launches MainActivity
 * and switches to the profile tab, and each test reads views or taps controls on that same
 * activity. Started screens are caught through the activity shadow, so the tests check the next
 * Intent and no real screen change happens. The support number is put back after each test so
 * later tests see the value they rely on.
 */
package com.project.earneazee.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.MainActivity;
import com.project.earneazee.R;
import com.project.earneazee.auth.LoginActivity;
import com.project.earneazee.tools.SessionManager;
import com.project.earneazee.ui.HistoryActivity;
import com.project.earneazee.ui.HolidaysActivity;
import com.project.earneazee.ui.ProfileActivity;
import com.project.earneazee.ui.ReferActivity;
import com.project.earneazee.ui.UpdateBankActivity;
import com.project.earneazee.ui.WalletActivity;
import com.project.earneazee.ui.WithdrawalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileFragmentTest extends AppTestCase {

    private JsonObject user;
    private MainActivity main;

    /** Signs a user with a picture in and opens the main screen's profile tab. */
    @Before
    public void openProfileTab() {
        // The record is fetched from the server by uid, and the picture URL is added before
        // signIn, so the session the tab binds already carries it.
        user = server.user(newUser(null).get("uid").getAsString());
        user.addProperty("profile_image_url", "https://example.com/me.png");
        signIn(user);
        server.settings().addProperty("support_number", "+15550123456");
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.navProfile).performClick();
        // Runs the fragment transaction that the tab click queued; without it the profile views
        // would not exist when a test looks them up.
        main.getSupportFragmentManager().executePendingTransactions();
    }

    @After
    public void restoreSupportNumber() {
        // Server settings outlive a single test, so the number set in setup is reset here and does
        // not leak into other tests.
        server.settings().addProperty("support_number", "+15550100000");
    }

    @Test
    public void showsTheStoredUser() {
        assertEquals(user.get("username").getAsString(), ((TextView) main.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals(user.get("email").getAsString(), ((TextView) main.findViewById(R.id.tvEmail)).getText().toString());
        // Glide keeps its request on the view under this tag, and the request's string form names
        // its model, so the check confirms the stored picture was requested without loading any
        // image.
        Object request = main.findViewById(R.id.profileImage).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains("model=https://example.com/me.png"));
    }

    @Test
    public void eachMenuRowOpensItsScreen() {
        // Each row holds a clicked view id, the activity it must start and the expected "history"
        // extra, or null where none is sent; the two history rows start the same activity and
        // differ only by that extra.
        Object[][] rows = {
                {R.id.itemWallets, WalletActivity.class, null},
                {R.id.itemRefer, ReferActivity.class, null},
                {R.id.itemWithdrawal, WithdrawalActivity.class, null},
                {R.id.itemHolidays, HolidaysActivity.class, null},
                {R.id.itemMyRefers, HistoryActivity.class, "referral_history"},
                {R.id.itemTransactionHistory, HistoryActivity.class, "withdrawal_history"},
                {R.id.itemMyProfile, ProfileActivity.class, null},
                {R.id.itemUpdateBankDetails, UpdateBankActivity.class, null}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("history"));
        }
    }

    @Test
    public void helpOpensWhatsAppWithTheSupportNumber() {
        // The help button reads the support number from the cached settings, which load
        // asynchronously, so the click waits until they are present.
        await(() -> SessionManager.getSettingsModel(app) != null);
        main.findViewById(R.id.btnHelp).performClick();
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertTrue(whatsapp.getDataString().startsWith("https://api.whatsapp.com/send?phone=+15550123456&text="));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        main.findViewById(R.id.iteLogout).performClick();
        assertNull(SessionManager.getUserModel(app));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exact equality means the login screen starts in a new task with the old one cleared, and
        // with no other flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(main.isFinishing());
    }
}
