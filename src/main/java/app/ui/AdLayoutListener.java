/*
 * Global layout callback that starts the base activity's ad setup once: on the first layout pass
 * it creates the LayoutHelper and a Handler, then posts adRunnable.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewTreeObserver;

import layout.LayoutHelper;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AdBaseActivity baseActivity;
    public final Activity activity;

    public AdLayoutListener(AdBaseActivity baseActivity, Activity activity) {
        this.baseActivity = baseActivity;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Flipping the flag first means later layout passes skip this block, so only one
        // LayoutHelper, one Handler and one post are made.
        if (!baseActivity.adInitialized) {
            baseActivity.adInitialized = true;
            baseActivity.layoutHelper = new LayoutHelper(baseActivity.self, activity);
            // Layout callbacks run on the UI thread, so this Handler is bound to that thread's
            // looper and adRunnable runs there.
            baseActivity.handler = new Handler();
            baseActivity.handler.post(baseActivity.adRunnable);
        }
    }
}
