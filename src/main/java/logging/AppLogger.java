package logging;

import android.util.Log;

/**
 * The app's log: messages and caught exceptions go to android.util.Log under the caller's tag.
 */
public final class AppLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logException(String tag, Exception exception) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(exception.getMessage()), exception);
    }
}
