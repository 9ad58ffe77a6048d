package app.rollout;

import h6.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a RolloutAssignment under the five keys that RolloutParser.fromJson reads.
 */
public final class RolloutEncoder implements d_2.Encoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();

    @Override
    public void encode(Object value, JSONObject json) throws JSONException {
        RolloutAssignment assignment = (RolloutAssignment) value;
        json.put("rolloutId", assignment.rolloutId);
        json.put("parameterKey", assignment.parameterKey);
        json.put("parameterValue", assignment.parameterValue);
        json.put("variantId", assignment.variantId);
        json.put("templateVersion", assignment.templateVersion);
    }
}
