/*
 * Turns a JSON rollout record into a RolloutAssignment and holds a shared JSON DataEncoder.
 * fromJson reads five required fields and caps the parameter value at 256 characters. The encoder
 * is built once, when the class is first loaded, and RolloutEncoder.INSTANCE is registered for
 * both RolloutParser and RolloutAssignment.
 */
package app.rollout;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final DataEncoder encoder;

    /**
     * Throws JSONException if the text is not a JSON object, or if any of the five keys is missing
     * or has a value that cannot be read as the requested type.
     */
    public static RolloutAssignment fromJson(String rolloutJsonString) throws JSONException {
        JSONObject json = new JSONObject(rolloutJsonString);
        String rolloutId = json.getString("rolloutId");
        String parameterKey = json.getString("parameterKey");
        String parameterValue = json.getString("parameterValue");
        String variantId = json.getString("variantId");
        long templateVersion = json.getLong("templateVersion");

        // Limit the parameter value to 256 characters.
        if (parameterValue.length() > 256) {
            // For example, a 300-character value keeps only its first 256 characters, and a value
            // of 256 or fewer is left unchanged.
            parameterValue = parameterValue.substring(0, 256);
        }

        return new RolloutAssignment(
                rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }

    static {
        // Runs once, before the first use of the class, so the final encoder field is assigned
        // exactly once.
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        builder.registerEncoder(RolloutParser.class, RolloutEncoder.INSTANCE);
        builder.registerEncoder(RolloutAssignment.class, RolloutEncoder.INSTANCE);
        encoder = builder.build();
    }
}
