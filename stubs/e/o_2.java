package e;

/** Stand-in for the AndroidX compat context-available listener: it holds its activity. */
public final class o_2 {
    public final p_2 activity;

    public o_2(p_2 activity) {
        this.activity = activity;
    }
}
