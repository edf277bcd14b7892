/*
 * Saves the session in one private SharedPreferences file: boolean flags under caller-chosen keys,
 * and the user and settings models as JSON written by Gson. Each getter reads straight from the
 * preferences, so it sees the latest value applied in this process. A model that was never saved,
 * or was removed by clear, comes back as null rather than an empty object.
 */
package com.project.earneazee.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.project.earneazee.models.SettingsModel;
import com.project.earneazee.models.UserModel;

/**
 * Keeps the signed-in state in SharedPreferences: the "login" flag, and the user and settings
 * models as Gson JSON. A model that was never stored comes back as null.
 */
public class SessionManager {

    private static final String PREF_NAME = "earneazee_session";
    private static final String KEY_USER = "user_model";
    private static final String KEY_SETTINGS = "settings_model";

    private static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and every method reopens it by
        // the same name, so all of them share one store.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply commits to memory at once and writes to disk in the background, so a later
        // getBoolean in this process already sees the value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void saveUserModel(Context context, UserModel user) {
        // The whole model is stored as one JSON string; saving again replaces the earlier copy
        // completely.
        getPrefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static UserModel getUserModel(Context context) {
        String json = getPrefs(context).getString(KEY_USER, null);
        if (json == null) return null;
        // Fields missing from the stored JSON stay at their Java defaults in the returned model.
        return new Gson().fromJson(json, UserModel.class);
    }

    public static void saveSettingsModel(Context context, SettingsModel settings) {
        getPrefs(context).edit().putString(KEY_SETTINGS, new Gson().toJson(settings)).apply();
    }

    public static SettingsModel getSettingsModel(Context context) {
        String json = getPrefs(context).getString(KEY_SETTINGS, null);
        if (json == null) return null;
        return new Gson().fromJson(json, SettingsModel.class);
    }

    public static void clear(Context context) {
        // Removes every key in this file, including the login flag and both models, so
        // getUserModel and getSettingsModel return null afterwards.
        getPrefs(context).edit().clear().apply();
    }
}
