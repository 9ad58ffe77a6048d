package common;

import android.widget.TextView;

/**
 * Holds a list row's views, so a reused row is not looked up again.
 */
public final class ViewHolder {
    /**
     * Only one view is held; a row with more views needs more fields.
     */
    public TextView textView;
}
