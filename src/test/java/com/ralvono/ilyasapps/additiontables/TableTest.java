/*
 * Drives activity_table under Robolectric and listens to the shared Speaker's shadowed
 * TextToSpeech. The tests check the title and rows, phrases coming one at a time in order, the is
 * wording, automatic shuffle wrapping table 100 to 2, and silence after a pause. Settings are
 * written as strings before the screen opens.
 */
package com.ralvono.ilyasapps.additiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import com.ralvono.ilyasapps.additiontables.Helper.MyApplication;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The table screen and its speech. */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

    private static ActivityController<activity_table> open(int table, int type) {
        return Robolectric.buildActivity(activity_table.class,
                new Intent().putExtra("TableNumber", table).putExtra("TableType", type)).setup();
    }

    /**
     * Stores every value as a string, so numeric settings such as the speed are read back from
     * text.
     */
    private static void setting(String key, Object value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, String.valueOf(value)).commit();
    }

    private static List<String> spoken() {
        return shadowOf(MyApplication.speaker.textToSpeech).getSpokenTextList();
    }

    /**
     * Advances the main looper's clock, running posted speech callbacks as they fall due.
     */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tableShowsItsRowsAndSpeaksEachOnceInOrder() {
        activity_table table = open(7, 10).get();
        assertEquals("7 Addition Table", table.getTitle());
        ListAdapter rows = table.tableList.getAdapter();
        assertEquals(10, rows.getCount());
        assertEquals("7  +  10  =  17", rows.getItem(9));

        // One second in only the first phrase has been said; three more seconds add exactly the
        // second, so the phrases are spaced apart rather than spoken together.
        wait(1000);
        assertEquals(Arrays.asList("7 plus 1 equals 8"), spoken());
        wait(3000);
        assertEquals(Arrays.asList("7 plus 1 equals 8", "7 plus 2 equals 9"), spoken());
    }

    @Test
    public void pronunciationTwoSaysIs() {
        setting("tablePronunciation", 2);
        open(7, 10);
        wait(1000);
        assertEquals(Arrays.asList("7 plus 1 is 8"), spoken());
    }

    @Test
    public void automaticShuffleWrapsTableOneHundredToTwo() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("AutomaticShuffle", true).commit();
        // Speed 10 ms: after the first second, eleven 10 ms steps cover the ten phrases and the
        // final step of speakNext, which resets the position and advances.
        setting("pronunciationSpeed", 10);
        activity_table table = open(100, 10).get();
        wait(1000 + 11 * 10);
        assertEquals(2, table.tableNumber);
        assertEquals("2 Addition Table", table.getTitle());
        wait(1000);
        // Index 10 is the eleventh phrase, the first of table 2, after the ten of table 100.
        assertEquals("2 plus 1 equals 3", spoken().get(10));
    }

    @Test
    public void pauseStopsTheSpeech() {
        // Pausing right after setup must stop the posted speech before anything is said.
        open(7, 10).pause();
        wait(10000);
        assertTrue(spoken().isEmpty());
    }
}
