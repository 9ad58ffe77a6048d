/*
 * Checks RolloutParser.fromJson against JSON built by the json helper: all five values read back,
 * parameterValue is capped at 256 characters, a missing or wrongly typed key raises JSONException,
 * and encoder output parses back unchanged.
 */
package app.rollout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class RolloutParserTest {

    /**
     * Builds a fixed fixture in which only parameterValue varies, so assertRead can check the
     * other four against constants.
     */
    private static JSONObject json(String value) throws JSONException {
        return new JSONObject().put("rolloutId", "r1").put("parameterKey", "color")
                .put("parameterValue", value).put("variantId", "v2").put("templateVersion", 7L);
    }

    private static void assertRead(String value, RolloutAssignment assignment) {
        assertEquals("r1", assignment.rolloutId);
        assertEquals("color", assignment.parameterKey);
        assertEquals(value, assignment.parameterValue);
        assertEquals("v2", assignment.variantId);
        assertEquals(7L, assignment.templateVersion);
    }

    @Test
    public void fromJsonReadsTheFiveValues() throws JSONException {
        assertRead("blue", RolloutParser.fromJson(json("blue").toString()));
    }

    @Test
    public void aLongParameterValueIsCutTo256Characters() throws JSONException {
        // With the four-character tail the input value is 260 characters long; the expected result
        // is its first 256.
        String value = "x".repeat(256);
        assertRead(value, RolloutParser.fromJson(json(value + "tail").toString()));
    }

    @Test
    public void aMissingOrMistypedKeyThrows() throws JSONException {
        JSONObject missing = json("blue");
        missing.remove("variantId");
        assertThrows(JSONException.class, () -> RolloutParser.fromJson(missing.toString()));
        // A string where a long belongs must also throw, not just an absent key.
        JSONObject mistyped = json("blue").put("templateVersion", "seven");
        assertThrows(JSONException.class, () -> RolloutParser.fromJson(mistyped.toString()));
    }

    @Test
    public void theEncodersTextReadsBackTheSameValues() throws JSONException {
        RolloutAssignment assignment = new RolloutAssignment("r1", "color", "blue", "v2", 7L);
        // Round trip: the encoder's text fed back to fromJson must give the same five values.
        assertRead("blue", RolloutParser.fromJson(RolloutParser.encoder.encode(assignment)));
    }
}
