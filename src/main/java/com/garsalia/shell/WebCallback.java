/*
 * Callbacks for web-side traffic: payloads, errors, start and stop, status text and named events.
 */
package com.garsalia.shell;

import org.json.JSONObject;

public interface WebCallback {
    void onPayload(JSONObject data, String utteranceId, boolean quiet);

    void onError(String utteranceId, String text);

    void onStart();

    void onStop();

    void onStatus(String utteranceId, String text);

    void onEvent(String kind, JSONObject data);
}
