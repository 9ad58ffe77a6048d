package h6;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JSON encoder library's builder, which can't be had here: it keeps one encoder
 * per class; e.z0_2 is the encoder built from it.
 */
public final class d_2 {

    /** Writes an object's values into a JSON object. */
    public interface Encoder {
        void encode(Object value, JSONObject json) throws JSONException;
    }

    public final Map<Class<?>, Encoder> encoders = new HashMap<>();

    public d_2 a(Class<?> type, Encoder encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
