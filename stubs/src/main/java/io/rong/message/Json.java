package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Plain stand-in for RongCloud IMLib 2.x (not rebuilt): encodes message fields as UTF-8 JSON.
 */
final class Json {

    private Json() {
    }

    static byte[] encode(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                Object value = keysAndValues[i + 1];
                if (value != null) {
                    json.put((String) keysAndValues[i], value instanceof Number ? value : String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }
}
