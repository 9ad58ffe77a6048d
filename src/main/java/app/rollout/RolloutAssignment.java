/*
 * Carries one rollout assignment as five final values, set once by the constructor; RolloutEncoder
 * writes them out and RolloutParserTest reads them back.
 */
package app.rollout;

/**
 * One rollout assignment, as RolloutParser.fromJson reads it.
 */
public final class RolloutAssignment extends RolloutParser {
    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    /**
     * A long, so the tests expect a text value under this key to make parsing throw.
     */
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String parameterKey, String parameterValue,
            String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }
}
