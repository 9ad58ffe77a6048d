package e;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AndroidX compat activity base, which this Maven build can't use: a plain
 * Activity with the saved-state registry (w.b.b) and the context listener list (s) that
 * AdBaseActivity's constructor calls.
 */
public class p_2 extends Activity {

    public final SavedStateController w = new SavedStateController();
    public final List<o_2> contextListeners = new ArrayList<>();

    /** Keeps a listener for the activity's context. */
    public final void s(o_2 listener) {
        contextListeners.add(listener);
    }

    public static final class SavedStateController {
        public final SavedStateRegistry b = new SavedStateRegistry();
    }

    public static final class SavedStateRegistry {
        public final Map<String, n_2> providers = new HashMap<>();

        /** Keeps a saved-state provider under its key. */
        public void b(String key, n_2 provider) {
            providers.put(key, provider);
        }
    }
}
