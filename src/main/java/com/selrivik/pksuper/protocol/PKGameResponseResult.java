/*
 * Parses one server answer body into its state, message and data, and hands the data back either
 * raw or mapped onto a bean through Gson.
 */
package com.selrivik.pksuper.protocol;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One answer of the PK server: {"state": 1, "msg": "...", "data": {...}}. State 1 is success.
 */
public class PKGameResponseResult {

    private final int state;
    private final String msg;
    private final JsonElement data;

    public PKGameResponseResult(String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // A missing state reads as 0, so isSuccess is false for such an answer.
        state = json.has("state") ? json.get("state").getAsInt() : 0;
        // A missing or JSON null msg becomes the empty string.
        msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        // Null when the answer has no data key.
        data = json.get("data");
    }

    public boolean isSuccess() {
        return state == 1;
    }

    public int getState() {
        return state;
    }

    public String getStateMessage() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }

    /** Null when the answer holds no data object. */
    public <T> T parseDataObject(Class<T> cls) {
        if (data == null || !data.isJsonObject()) {
            return null;
        }
        return new Gson().fromJson(data, cls);
    }
}
