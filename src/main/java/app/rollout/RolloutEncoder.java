/*
 * Turns a rollout assignment into key and value pairs for Firebase's encoder framework, through
 * one shared instance that keeps no state.
 */
package app.rollout;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a RolloutAssignment under the five keys that RolloutParser.fromJson reads.
 */
public final class RolloutEncoder implements ObjectEncoder<RolloutParser> {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();

    @Override
    public void encode(RolloutParser value, ObjectEncoderContext context) throws IOException {
        // Only a RolloutAssignment is accepted; any other RolloutParser subtype throws
        // ClassCastException here.
        RolloutAssignment assignment = (RolloutAssignment) value;
        context.add("rolloutId", assignment.rolloutId);
        context.add("parameterKey", assignment.parameterKey);
        context.add("parameterValue", assignment.parameterValue);
        context.add("variantId", assignment.variantId);
        // Added as a long, the type the parser tests expect to read back.
        context.add("templateVersion", assignment.templateVersion);
    }
}
