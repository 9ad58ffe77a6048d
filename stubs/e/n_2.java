package e;

/** Stand-in for the AndroidX compat saved-state provider: it holds its activity. */
public final class n_2 {
    public final p_2 activity;

    public n_2(p_2 activity) {
        this.activity = activity;
    }
}
