package layout;

import android.app.Activity;

import app.ui.AdBaseActivity;

/**
 * A screen's banner ad: puts the banner in place when the screen has none, else loads it.
 */
public final class LayoutHelper {

    public final AdBaseActivity base;
    public final Activity activity;

    public LayoutHelper(AdBaseActivity base, Activity activity) {
        this.base = base;
        this.activity = activity;
    }

    /**
     * The first call places the banner. Once adView exists, later calls only reload it.
     */
    public void setup() {
        if (base.adView == null) {
            base.showBannerAd(activity);
        } else {
            onButtonClicked();
        }
    }

    /** Loads a fresh banner. */
    public void onButtonClicked() {
        // Needs adView to be set. setup checks this, and any other caller must too.
        base.adView.loadAd();
    }
}
