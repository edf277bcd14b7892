/*
 * Tests what the splash screen does once its delay has passed. With no session it opens login.
 * With a session it refreshes the user and settings from the backend, marks an expired plan
 * inactive and opens the main screen. When the backend cannot be reached it shows an error and a
 * retry button. launch advances the main looper past the delay, and awaitNext waits for a started
 * activity, since that choice may follow a network reply. Settings changed on the shared server
 * are restored in finally blocks.
 */
package com.project.earneazee.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.project.earneazee.AppTestCase;
import com.project.earneazee.MainActivity;
import com.project.earneazee.R;
import com.project.earneazee.auth.LoginActivity;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.tools.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.BackendServer;

public class SplashActivityTest extends AppTestCase {

    /** Starts the splash screen and lets its delay pass. */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advancing the looper's clock by three seconds runs the delayed step without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static Intent awaitNext(SplashActivity splash) {
        // peek leaves the intent in place, so the following get returns that same intent.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withNothingStoredOpensLogin() {
        SplashActivity splash = launch();
        // With nothing stored, no network reply is needed, so the intent is already there after
        // launch.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void signedInUserIsRefreshedAndOpensMain() {
        JsonObject record = newUser(null);
        signIn(record);
        // The server values differ from the signed-in copy, so finding them in the session
        // afterwards proves the splash refreshed it.
        server.user(record.get("uid").getAsString()).addProperty("normal_wallet", 75.5);
        server.settings().addProperty("support_number", "+15550199999");
        try {
            assertEquals(MainActivity.class.getName(), awaitNext(launch()).getComponent().getClassName());
        } finally {
            server.settings().addProperty("support_number", "+15550100000");
        }
        assertEquals(75.5, SessionManager.getUserModel(app).getNormalWallet(), 0);
        assertEquals("+15550199999", SessionManager.getSettingsModel(app).getSupportNumber());
    }

    @Test
    public void expiredPlanIsMadeInactiveAtTheBackend() {
        String uid = newUser(null).get("uid").getAsString();
        server.activatePlan(uid, "2");
        JsonObject record = server.user(uid);
        // Yesterday's date in day-month-year form makes the plan expired whatever day the test
        // runs.
        record.addProperty("subscription_expiry_date", LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        signIn(record);

        assertEquals(MainActivity.class.getName(), awaitNext(launch()).getComponent().getClassName());
        // The assertions read record after launch, so they see the values the backend wrote to it.
        assertEquals("inactive", record.get("subscription_status").getAsString());
        assertEquals("", record.get("plan_id").getAsString());
        assertEquals("", record.get("subscription_plan_name").getAsString());
        UserModel stored = SessionManager.getUserModel(app);
        assertEquals("inactive", stored.getSubscriptionStatus());
        assertEquals("", stored.getSubscriptionExpiryDate());
    }

    @Test
    public void unreachableBackendShowsRetryWhichAsksAgain() {
        signIn(newUser(null));
        int port = server.port();
        // The port is kept before stopping, so the restarted server listens where the app already
        // calls.
        server.stop();
        SplashActivity splash = launch();
        View error = splash.findViewById(R.id.tvError), retry = splash.findViewById(R.id.btnRetry);
        try {
            await(() -> retry.getVisibility() == View.VISIBLE);
        } finally {
            server = BackendServer.start(port); // back, but fresh: it no longer knows the stored user
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        retry.performClick();
        // Retry hides the error at once, before the new request finishes.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(LoginActivity.class.getName(), awaitNext(splash).getComponent().getClassName());
        // The fresh server does not know the user, so the retry ends with the session cleared and
        // the login screen opened.
        assertEquals(null, SessionManager.getUserModel(app));
    }
}
