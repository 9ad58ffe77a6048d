/*
 * Starts the app under Robolectric and checks the startup path: the manifest's application class
 * has made its shared Speaker, the launcher intent points at the home screen, and that screen
 * shows its three buttons and three visible menu items.
 */
package com.ralvono.ilyasapps.additiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;

import com.ralvono.ilyasapps.additiontables.Helper.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromTheManifestOnTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Robolectric creates the application before the test body runs, so the speaker must
        // already exist from MyApplication.onCreate.
        assertNotNull(MyApplication.speaker);

        // Read from the package manager, so this follows the manifest's launcher entry rather than
        // a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(activity_home.class.getName(), launch.getComponent().getClassName());
        activity_home home = Robolectric.buildActivity(activity_home.class, launch).setup().get();
        assertEquals("Additions up to 10", ((Button) home.findViewById(R.id.btnMultiplesOfTen)).getText());
        assertEquals("Additions up to 20", ((Button) home.findViewById(R.id.btnMultiplesOfTwenty)).getText());
        assertEquals("Practice test", ((Button) home.findViewById(R.id.btnPracticeTest)).getText());

        // The shadow exposes the options menu the activity created, without any menu key being
        // pressed.
        Menu menu = shadowOf(home).getOptionsMenu();
        assertTrue(menu.findItem(R.id.rate).isVisible());
        assertTrue(menu.findItem(R.id.share).isVisible());
        assertTrue(menu.findItem(R.id.settings).isVisible());
    }
}
