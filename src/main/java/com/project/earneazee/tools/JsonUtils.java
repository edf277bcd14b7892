/*
 * Reads asset files as UTF-8 text and picks a random element from a JSONArray. It can return the
 * element's string form, or one key's value from a random object element.
 */
package com.project.earneazee.tools;

import android.content.Context;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.Random;

/**
 * Reads the JSON files in assets/ and picks random entries from them, as WorkActivity does with
 * its own private copies of these methods.
 */
public class JsonUtils {

    /**
     * A single static Random, so every caller draws from one shared sequence.
     */
    private static final Random random = new Random();

    public static String loadJSONFromAsset(Context context, String filename) {
        try (InputStream is = context.getAssets().open(filename)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            // For example, a file holding ["a","b"] comes back as that exact text, ready for new
            // JSONArray.
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // "[]" keeps callers that parse a JSONArray from throwing.
            return "[]";
        }
    }

    public static String getRandomValueFromJSONArray(JSONArray array) throws Exception {
        // An empty array makes nextInt(0) throw IllegalArgumentException.
        return array.get(random.nextInt(array.length())).toString();
    }

    public static String getRandomValueFromObjectArray(JSONArray array, String key) throws Exception {
        // An empty array or a missing key yields "".
        if (array.length() == 0) return "";
        // Each index from 0 to length-1 is equally likely, and optString falls back to "" when the
        // chosen object lacks the key.
        return array.getJSONObject(random.nextInt(array.length())).optString(key, "");
    }
}
