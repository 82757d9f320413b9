package com.garsalia.shell;

import org.json.JSONObject;

/**
 * Callbacks a web session reports to; onStart and onStop are posted by DispatchTask.
 */
public interface WebCallback {
    void onPayload(JSONObject json, String extraPayload, boolean defaultValue);

    void onError(String error, String error2);

    void onStart();

    void onStop();

    void onStatus(String status, String message);

    void onEvent(String status, JSONObject message);
}
