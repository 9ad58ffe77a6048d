/*
 * Base activity that keeps the screen awake, hosts a banner ad and handles the shared options
 * menu. onCreate stores the activity in self and takes a dim screen wake lock, and onDestroy gives
 * the lock back. showBannerAd puts a new AdView into the adLayout container and attaches an
 * AdLayoutListener. On the first layout pass, that listener uses adInitialized, layoutHelper,
 * handler and adRunnable to post the ad runnable a single time. The menu items open the store
 * listing, a share chooser or the preferences screen, and each logs an "app_buttons_click" event.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.activity.ScreenRunnable;

import com.google.android.gms.ads.AdView;
import com.ralvono.ilyasapps.additiontables.R;
import com.ralvono.ilyasapps.additiontables.activity_preferences;

import e.n_2;
import e.o_2;
import e.p_2;

import logging.AppLogger;

import analytics.EventLogger;
import layout.LayoutHelper;

public abstract class AdBaseActivity extends p_2 {

    /**
     * Stays null if taking the lock failed in onCreate, which is why onDestroy checks it before
     * use.
     */
    public PowerManager.WakeLock wakeLock;
    public final String tag = "BaseActivity";
    /**
     * AdLayoutListener sets this to true on the first global layout, so the ad setup there runs
     * only once per activity instance.
     */
    public boolean adInitialized = false;
    public AdView adView;
    public LayoutHelper layoutHelper;
    /**
     * Set in onCreate; rateApp, shareApp and the settings event read the package name, strings and
     * context through it, so they need onCreate to have run.
     */
    public AdBaseActivity self;
    /**
     * AdLayoutListener posts this runnable to handler once the ad layout has been laid out.
     */
    public final ScreenRunnable adRunnable = new ScreenRunnable(25, this);
    public Handler handler;

    public AdBaseActivity() {
        // Register the compat delegate's saved state provider and context listener.
        w.b.b("androidx:appcompat", new n_2(this));
        s(new o_2(this));
    }

    /**
     * Needs the current content view to contain R.id.adLayout; if it does not, findViewById
     * returns null and the resulting exception is caught and logged.
     */
    public final void showBannerAd(Activity activity) {
        try {
            LinearLayout adLayout = findViewById(R.id.adLayout);
            // Clears out any earlier AdView, so calling this again leaves a single ad view in the
            // container.
            adLayout.removeAllViews();
            adView = new AdView(this);
            adLayout.addView(adView);
            // The listener is called on every layout pass but acts only while adInitialized is
            // false.
            adLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new AdLayoutListener(this, activity));

        } catch (Exception e) {
            AppLogger.logException(tag, e);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager
                    .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                            tag);
            // With this timeout the system releases the lock after 600000 ms, even if onDestroy
            // never runs.
            wakeLock.acquire(600000L /* 10 minutes */);
        } catch (Exception e) {
            AppLogger.logException(tag, e);
        }
    }

    public void onDestroy() {
        // Releases the wake lock when the screen is left or recreated, unless a subclass already
        // has.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * Rate and share report the item as handled. Settings opens the preferences screen, logs the
     * event, and then returns the superclass result. Any exception is logged, and the item is
     * reported as handled.
     */
    public final boolean onOptionsItemSelected(MenuItem item) {

        try {
            // Handle item selection
            switch (item.getItemId()) {
                case R.id.rate:
                    rateApp();
                    return true;
                case R.id.share:
                    shareApp();
                    return true;
                case R.id.settings:
                    Intent intent = new Intent(this, activity_preferences.class);
                    startActivity(intent);

                    // Log the button click.
                    EventLogger.logEvent(self, "app_buttons_click", "settings");
                    return super.onOptionsItemSelected(item);
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            AppLogger.logException(tag, e);
            return true;
        }
    }

    /* ***************************************************************
     * This function will let user rate app on Google Play
     * ***************************************************************
     */
    public final void rateApp() {

        // The market scheme is opened by an installed store app. If no app can handle it,
        // ActivityNotFoundException leads to the web fallback below.
        final Uri uri = Uri.parse("market://details?id=" + self.getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            // Open the store in its own task, so that pressing back
            // returns to this app.
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            startActivity(goToMarket);

            // Log the button click.
            EventLogger.logEvent(self, "app_buttons_click", "rate");

        } catch (android.content.ActivityNotFoundException anfe) {
            // If google play was not available (no google play installed on device),
            // use explicit browser intent lead to http://play.google.com/store/apps/.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + self.getPackageName())));
        } catch (Exception e) {
            AppLogger.logException(tag, e);
        }
    }

    /* ***************************************************************
     * This function will let user share app with friend
     * some text and app link in play store.
     * ***************************************************************
     */
    public final void shareApp() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String link;
            link = "https://play.google.com/store/apps/details?id=" + self.getPackageName();
            // With app_name "X", the body is "Hi, download this X app:" followed by a newline and
            // the store link.
            String shareBody =
                    "Hi, download this " + self.getString(R.string.app_name) +
                            " app:\n" + link;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, self.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // createChooser asks the user to pick a target every time, titled "Sharing Option",
            // and does not use a default share app.
            startActivity(Intent.createChooser(shareIntent, "Sharing Option"));

            // Log the button click.
            EventLogger.logEvent(self, "app_buttons_click", "share");

        } catch (Exception e) {
            AppLogger.logException(tag, e);
        }
    }
}
