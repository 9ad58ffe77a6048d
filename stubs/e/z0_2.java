package e;

import h6.d_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the JSON encoder library's built encoder, which can't be had here: it writes an
 * object as JSON text with the encoder registered for its class, through org.json.
 */
public final class z0_2 {
    public final Map<Class<?>, d_2.Encoder> encoders;

    public z0_2(int kind, d_2 builder) {
        this.encoders = builder.encoders;
    }

    public String encode(Object value) throws JSONException {
        JSONObject json = new JSONObject();
        encoders.get(value.getClass()).encode(value, json);
        return json.toString();
    }
}
