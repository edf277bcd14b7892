/*
 * Tests for the main screen: its tabs, the app-open event, and the checks that run when it
 * resumes. Before each test a new user is signed in and the server's settings are copied, and
 * after each test the settings are put back. Each check test changes the server's settings or the
 * user's record, opens the screen, waits for a dialog or toast, and compares its title or text.
 */
package com.project.earneazee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.gson.JsonObject;
import com.project.earneazee.fragments.HomeFragment;
import com.project.earneazee.fragments.PlansFragment;
import com.project.earneazee.fragments.ProfileFragment;
import com.project.earneazee.tools.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MainActivityTest extends AppTestCase {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * A snapshot of the server settings before the test, and the server's record of the signed-in
     * user.
     */
    private JsonObject savedSettings, user;

    @Before
    public void signInUser() {
        // A deep copy, so changes the test makes to server.settings() do not also change the
        // snapshot.
        savedSettings = server.settings().deepCopy();
        // The tests below change this object directly and expect the screen to see the change, so
        // it is the server's own record and not a copy.
        user = server.user(signIn(newUser(null)).getUid());
    }

    @After
    public void restoreSettings() {
        // Only keys present in the snapshot are written back; a key that a test added and that was
        // not there before is left in place.
        savedSettings.entrySet().forEach(e -> server.settings().add(e.getKey(), e.getValue()));
    }

    /** Opens the main screen and returns the title of the dialog its resume checks show. */
    private static String checkDialogTitle() {
        Robolectric.setupActivity(MainActivity.class);
        // The dialog appears only after the server answers, so the test waits instead of checking
        // straight after setup.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reads the title view of an AppCompat AlertDialog by its library id.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void tabsLoadTheirFragmentsAndColourTheChosenTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each pair is a tab's click target and its label, in the order tapped: Plans, Profile,
        // then Home again.
        int[][] tabs = {{R.id.navPlans, R.id.textPlans}, {R.id.navProfile, R.id.textProfile}, {R.id.navHome, R.id.textHome}};
        Class<?>[] fragments = {PlansFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i][0]).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            assertEquals(fragments[i], shown.getClass());
            for (int text : new int[]{R.id.textHome, R.id.textPlans, R.id.textProfile}) {
                // After each tap only the chosen tab's label has the highlight colour; the other
                // two are grey.
                int expected = Color.parseColor(text == tabs[i][1] ? "#5C6BC0" : "#888888");
                assertEquals(expected, ((TextView) main.findViewById(text)).getCurrentTextColor());
            }
        }
        // A user in good standing within open hours gets no dialog once the checks have run.
        await(() -> SessionManager.getSettingsModel(app) != null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void appOpenEventIsLogged() {
        List<String> events = new CopyOnWriteArrayList<>();
        // Each event is recorded as origin/name/method, so the app-open event appears as
        // "app/app_open/app_open".
        AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener(
                (origin, name, params, time) -> events.add(origin + "/" + name + "/" + params.getString("method")));
        Robolectric.setupActivity(MainActivity.class);
        await(() -> events.contains("app/app_open/app_open"));
    }

    @Test
    public void blockedUserIsDeniedOnTheNextResume() {
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> SessionManager.getSettingsModel(app) != null);
        assertNull(ShadowDialog.getLatestDialog());
        user.addProperty("blocked", true);
        // The block is set only after the first checks have passed, so the dialog can only come
        // from the checks run again on this resume.
        main.pause().resume();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Access Denied", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void outsideTheWorkingHoursTheAppIsClosed() {
        LocalTime now = LocalTime.now();
        // The window starts an hour from now, so the present time is outside it. Near midnight it
        // wraps: at 23:30 the hours become 00:30 to 01:30, and 23:30 is still outside.
        server.settings().addProperty("app_start_time", now.plusHours(1).format(DateTimeFormatter.ofPattern("HH:mm")));
        server.settings().addProperty("app_end_time", now.plusHours(2).format(DateTimeFormatter.ofPattern("HH:mm")));
        assertEquals("App Closed", checkDialogTitle());
    }

    @Test
    public void hoursIn12HourFormAreReadAsWritten() {
        // Afternoon hours that leave out the present time: read as morning hours, both would show wrong.
        int hour = LocalTime.now().getHour();
        // From 12:00 to 17:59 the afternoon window would contain the present time, so an evening
        // window is used instead.
        boolean afternoon = hour >= 12 && hour < 18;
        // For example, at 14:00 the hours are 7:00 PM to 11:00 PM, and at 20:00 they are 1:00 PM
        // to 5:00 PM; either way the present time is outside.
        String start = afternoon ? "7:00 PM" : "1:00 PM", end = afternoon ? "11:00 PM" : "5:00 PM";
        server.settings().addProperty("app_start_time", start);
        server.settings().addProperty("app_end_time", end);
        assertEquals("App Closed", checkDialogTitle());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The message must repeat the hours exactly as they were stored, with AM or PM included.
        assertTrue(message, message.contains("Working hours are " + start + " to " + end + "."));
    }

    @Test
    public void anotherMajorVersionAsksForTheUpdate() {
        // Changes only the version the server reports, to one the test expects the app to treat as
        // a different major version.
        server.settings().addProperty("app_version", "2.0");
        assertEquals("Update Available", checkDialogTitle());
    }

    @Test
    public void aHolidayRangeCoveringTodayShowsTheNotice() {
        // The range runs from yesterday to tomorrow in dd-MM-yyyy form, so today falls inside it.
        user.addProperty("holiday_start", LocalDate.now().minusDays(1).format(DAY));
        user.addProperty("holiday_end", LocalDate.now().plusDays(1).format(DAY));
        // Only the end of the title is compared, so anything before "Holiday Notice" is allowed.
        assertTrue(checkDialogTitle().endsWith("Holiday Notice"));
    }

    @Test
    public void aDeclaredHolidayClosesTheAppUntilItsDate() {
        String till = LocalDate.now().plusDays(1).format(DAY);
        // Tomorrow's date, which the message must quote back exactly.
        user.addProperty("declare_holiday", till);
        assertEquals("App Unavailable", checkDialogTitle());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("holiday till " + till + " for you"));
    }

    @Test
    public void deletedAccountClosesTheScreen() {
        user.addProperty("status", "delete");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Waits until the screen finishes itself, then expects the toast that explains why.
        await(main::isFinishing);
        assertEquals("Your account deleted!", ShadowToast.getTextOfLatestToast());
    }
}
