/*
 * Base class for the app's Robolectric tests. Before each test it makes sure one shared
 * BackendServer is running, points the app at it through the api.base.url property, and grants the
 * network permissions. Helpers then create users and bank details on the server, save a user into
 * the session as a signed-in user, wait for asynchronous answers, and read or fill views of the QR
 * form.
 */
package com.project.earneazee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.tools.JsonUtils;
import com.project.earneazee.tools.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs the app under Robolectric against the backend stand-in, one server per sandbox. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static, so every test in one Robolectric sandbox reuses the same server and the same data.
     */
    protected static BackendServer server;
    /**
     * Static counter, so each new user in the sandbox gets a fresh name and phone number: the
     * first is User1, then User2.
     */
    private static int users;
    protected Application app;

    @Before
    public void startBackend() {
        if (server == null) {
            // Port 0 lets the server take any free port; baseUrl then reports the one it chose.
            server = BackendServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        app = RuntimeEnvironment.getApplication();
        // A device grants the manifest's normal permissions on install; Robolectric grants none.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    }

    /** Lets Volley's answers reach the main looper until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms, about five seconds, checking the condition before each
        // round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that became true on the very last idle
        // still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Signs a new user up at the stand-in and returns its record. */
    protected JsonObject newUser(String referredBy) {
        JsonObject p = new JsonObject();
        p.addProperty("username", "User" + ++users);
        // nanoTime keeps the email unique across runs as well, even though the counter restarts
        // with each sandbox.
        p.addProperty("email", "user" + users + "." + System.nanoTime() + "@mail.test");
        p.addProperty("password", "secret");
        p.addProperty("phone", "9000000" + users);
        p.addProperty("pincode", "560001");
        p.addProperty("location", "Pune");
        if (referredBy != null) p.addProperty("referred_by", referredBy);
        // Returns only the user object from the signup answer.
        return server.call("signup.php", p).getAsJsonObject("user");
    }

    /** Saves an SBI account held by Asha for the user at the stand-in and returns the sent fields. */
    protected static JsonObject saveBank(String uid, String accountNumber) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", uid);
        p.addProperty("account_number", accountNumber);
        p.addProperty("account_holder", "Asha");
        p.addProperty("ifsc", "SBIN0001");
        p.addProperty("bank_name", "SBI");
        // Only the fields are returned, not the server's answer, so callers can compare them with
        // what the app later shows.
        server.call("save_bank.php", p);
        return p;
    }

    /** Stores the user as LoginActivity does after a good sign-in. */
    protected UserModel signIn(JsonObject user) {
        UserModel model = new Gson().fromJson(user, UserModel.class);
        SessionManager.saveUserModel(app, model);
        // "login" is the key the flag is stored under; together with the saved model, this lets
        // the app's screens treat the user as signed in.
        SessionManager.setBoolean(app, "login", true);
        return model;
    }

    /**
     * Calls the listener that a finished pull reaches: a pull ends in the spinner's view
     * animation, and Robolectric draws no frames.
     */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // The refresh listener is a private field of SwipeRefreshLayout; if no listener was set,
        // the call below throws NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The text a view shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asserts a QR form's labels come from the asset lists, with an 8-character code. */
    protected void assertLabelsFromAssets(Activity a) {
        String[] assets = {"company_names.json", "city_names.json", "website_names.json", "email_list.json"};
        int[] labels = {R.id.labelCompanyName, R.id.labelCity, R.id.labelWebsite, R.id.labelSupportEmail};
        for (int i = 0; i < labels.length; i++) {
            String label = text(a, labels[i]);
            // The label is wrapped in quotes, so it must match a whole string in the asset's JSON
            // text and not just part of one.
            assertTrue(label, !label.isEmpty() && JsonUtils.loadJSONFromAsset(app, assets[i]).contains('"' + label + '"'));
        }
        // Exactly eight characters, each an upper-case letter or a digit.
        assertTrue(text(a, R.id.labelRandomCode).matches("[A-Z0-9]{8}"));
    }

    /** Types each label of a QR form into its field, as a user copies them. */
    protected static void fillFromLabels(Activity a) {
        int[][] pairs = {{R.id.labelCompanyName, R.id.etCompanyName}, {R.id.labelCity, R.id.etCity},
                {R.id.labelWebsite, R.id.etWebsite}, {R.id.labelSupportEmail, R.id.etSupportEmail},
                {R.id.labelRandomCode, R.id.etRandomCode}};
        for (int[] p : pairs) {
            ((TextView) a.findViewById(p[1])).setText(text(a, p[0]));
        }
    }
}
