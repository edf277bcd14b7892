/*
 * Wraps Volley so screens can send a JSON POST or a GET and receive the parsed JSON object through
 * a two-method callback. Both methods build the full URL from ApiConfig.BASE_URL plus the
 * endpoint, turn off response caching, and hand the request to the shared queue from
 * AppController. Results arrive later and asynchronously, so callers update their UI only inside
 * the callback.
 */
package com.project.earneazee.network.api;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.project.earneazee.network.AppController;

import org.json.JSONObject;

public class ApiManager {

    public interface ApiCallback {
        void onSuccess(JSONObject response);
        void onError(String errorMessage);
    }

    /**
     * The endpoint is concatenated as is, so it may already carry a query string. A null callback
     * is allowed and just drops the outcome. On failure the callback receives Volley's error
     * message, or "Network error occurred" when that message is null (e.g. a timeout with no
     * message).
     */
    public static void post(String endpoint, JSONObject jsonObject, final ApiCallback callback) {
        String url = ApiConfig.BASE_URL + endpoint;

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                response -> {
                    if (callback != null) callback.onSuccess(response);
                },
                error -> {
                    Log.e("ApiManager", "Error: " + error.toString());
                    if (callback != null) callback.onError(error.getMessage() != null ? error.getMessage() : "Network error occurred");
                });

        // With caching off, every call reaches the server, so lists reloaded after a change show
        // fresh data.
        jsonRequest.setShouldCache(false); // disable caching

        AppController.getInstance().addToRequestQueue(jsonRequest);
    }
    /**
     * Same as post but with no body; the caller must put any parameters into the endpoint's query
     * string.
     */
    public static void get(String endpoint, final ApiCallback callback) {
        String url = ApiConfig.BASE_URL + endpoint;

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    if (callback != null) callback.onSuccess(response);
                },
                error -> {
                    Log.e("ApiManager", "Error: " + error.toString());
                    if (callback != null) callback.onError(error.getMessage() != null ? error.getMessage() : "Network error occurred");
                });
        jsonRequest.setShouldCache(false);

        AppController.getInstance().addToRequestQueue(jsonRequest);

    }
}
