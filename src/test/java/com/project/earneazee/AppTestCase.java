package com.project.earneazee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.project.earneazee.models.UserModel;
import com.project.earneazee.tools.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs the app under Robolectric against the backend stand-in, one server per sandbox. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer server;
    private static int users;
    protected Application app;

    @Before
    public void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        app = RuntimeEnvironment.getApplication();
        // A device grants the manifest's normal permissions on install; Robolectric grants none.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    }

    /** Lets Volley's answers reach the main looper until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Signs a new user up at the stand-in and returns its record. */
    protected JsonObject newUser(String referredBy) {
        JsonObject p = new JsonObject();
        p.addProperty("username", "User" + ++users);
        p.addProperty("email", "user" + users + "." + System.nanoTime() + "@mail.test");
        p.addProperty("password", "secret");
        p.addProperty("phone", "9000000" + users);
        p.addProperty("pincode", "560001");
        p.addProperty("location", "Pune");
        if (referredBy != null) p.addProperty("referred_by", referredBy);
        return server.call("signup.php", p).getAsJsonObject("user");
    }

    /** Stores the user as LoginActivity does after a good sign-in. */
    protected UserModel signIn(JsonObject user) {
        UserModel model = new Gson().fromJson(user, UserModel.class);
        SessionManager.saveUserModel(app, model);
        SessionManager.setBoolean(app, "login", true);
        return model;
    }
}
