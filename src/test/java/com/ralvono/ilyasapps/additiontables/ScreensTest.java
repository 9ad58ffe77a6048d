/*
 * Exercises the non-quiz screens under Robolectric by clicking views or menu items and reading the
 * intent each click started: the home buttons, the hundred-button table grid, rate with its web
 * fallback, share through a chooser, and settings with its four preference keys. It also checks
 * that the table and quiz screens show a banner once the main looper idles, and that the table
 * screen's wake lock is released by destroy.
 */
package com.ralvono.ilyasapps.additiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** Home, the table grid, the options menu, settings, the banner ad and the wake lock. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Robolectric's application, used for the package name and the package manager's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes two extras so one helper serves both screens; a caller needing only one passes an
     * empty key and 0.
     */
    private static <T extends Activity> T open(Class<T> type, String key, int value, String key2, int value2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value).putExtra(key2, value2);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the intent the click started, or null if none; each call takes that intent off
     * Robolectric's record, so the next call sees only later starts.
     */
    private static Intent click(Activity activity, View button) {
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeButtonsOpenTheGridOrThePicker() {
        activity_home home = Robolectric.buildActivity(activity_home.class).setup().get();
        Intent ten = click(home, home.findViewById(R.id.btnMultiplesOfTen));
        assertEquals(activity_main.class.getName(), ten.getComponent().getClassName());
        assertEquals(10, ten.getIntExtra("TableType", 0));
        assertEquals(20, click(home, home.findViewById(R.id.btnMultiplesOfTwenty)).getIntExtra("TableType", 0));
        Intent test = click(home, home.findViewById(R.id.btnPracticeTest));
        assertEquals(activity_game_type.class.getName(), test.getComponent().getClassName());
        // The practice-test button sends TableType 30 to the picker, unlike the 10 and 20 of the
        // table buttons.
        assertEquals(30, test.getIntExtra("TableType", 0));
    }

    @Test
    public void gridShowsOneHundredTablesAndOpensTheTappedOne() {
        activity_main grid = open(activity_main.class, "TableType", 20, "", 0);
        assertEquals("Additions upto 20", grid.getTitle());
        GridLayout gridLayout = grid.findViewById(R.id.gridLayout);
        assertEquals(4, gridLayout.getColumnCount());
        // 100 children in four columns, one button per table.
        assertEquals(100, gridLayout.getChildCount());
        // Child 8 is labelled 9, so child i shows i + 1; child 6 below therefore opens table 7.
        Button nine = (Button) gridLayout.getChildAt(8);
        assertEquals("9", nine.getText());
        // Backgrounds are compared through the drawable resource each was created from: table 9
        // uses blue_button, table 100 purple_button.
        assertEquals(R.drawable.blue_button, shadowOf(nine.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.purple_button,
                shadowOf(gridLayout.getChildAt(99).getBackground()).getCreatedFromResId());

        Intent table = click(grid, gridLayout.getChildAt(6));
        assertEquals(activity_table.class.getName(), table.getComponent().getClassName());
        assertEquals(7, table.getIntExtra("TableNumber", 0));
        assertEquals(20, table.getIntExtra("TableType", 0));
    }

    @Test
    public void rateOpensTheStoreOrFallsBackToTheWebPage() {
        activity_home home = Robolectric.buildActivity(activity_home.class).setup().get();
        String details = "details?id=" + app.getPackageName();
        shadowOf(home).clickMenuItem(R.id.rate);
        // Without activity checks Robolectric records any started intent, so the market link is
        // what gets recorded.
        assertEquals("market://" + details, shadowOf(home).getNextStartedActivity().getDataString());

        // With checks on, starting an intent that no activity resolves throws, so the market link
        // fails; a browser registered only for the http link then shows the screen falling back to
        // the web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + details));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(home).clickMenuItem(R.id.rate);
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheNameAndLinkThroughAChooser() {
        activity_home home = Robolectric.buildActivity(activity_home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Addition Tables", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi, download this Addition Tables app:\nhttps://play.google.com/store/apps/details?id="
                + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsOpensThePreferencesScreen() {
        activity_home home = Robolectric.buildActivity(activity_home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(activity_preferences.class.getName(), intent.getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(activity_preferences.class, intent).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        // Only checks that each of the four keys is present in the fragment, not its value.
        for (String key : new String[] {"tablePronunciation", "pronunciationSpeed", "AutomaticShuffle", "AnswerSwitch"}) {
            assertNotNull(key, fragment.findPreference(key));
        }
    }

    @Test
    public void tableAndQuizScreensLoadABannerAfterTheirFirstLayout() {
        Activity[] screens = {
            open(activity_table.class, "TableNumber", 3, "TableType", 10),
            open(activity_quiz.class, "QuizType", 10, "", 0),
        };
        // Runs the main looper's pending work, which the banner setup waits on after the first
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity screen : screens) {
            LinearLayout adLayout = screen.findViewById(R.id.adLayout);
            // The AdView is expected as adLayout's first child.
            AdView ad = (AdView) adLayout.getChildAt(0);
            assertEquals(View.VISIBLE, ad.getVisibility());
            assertEquals("Ad", ad.getText());
        }
    }

    @Test
    public void wakeLockIsHeldUntilTheTableCloses() {
        ActivityController<activity_table> table = Robolectric.buildActivity(activity_table.class,
                new Intent().putExtra("TableNumber", 3).putExtra("TableType", 10)).setup();
        // The latest wake lock created is taken to be the table screen's.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // Runs the rest of the lifecycle; by the end of destroy the lock must be released.
        table.pause().stop().destroy();
        assertFalse(lock.isHeld());
    }
}
