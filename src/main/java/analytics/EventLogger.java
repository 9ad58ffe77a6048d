package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's button events through android.util.Log.
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";

    /**
     * Writes at info level as "event: value". The context is not used.
     */
    public static void logEvent(Context context, String event, String value) {
        Log.i(TAG, event + ": " + value);
    }
}
