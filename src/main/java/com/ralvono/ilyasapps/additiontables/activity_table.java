/*
 * Shows one addition table and prepares phrases for it to be spoken. refreshTable builds rowCount
 * rows of tableNumber + i and fills spokenPhrases in the saved pronunciation style. It also
 * reposts speakRunnable on speechHandler one second later. Preferences are loaded in onCreate and
 * again in onResume, which also rebuilds the table, while onPause and onDestroy drop pending
 * callbacks. advanceTable moves to the next table number, wrapping from 100 back to 2.
 */
package com.ralvono.ilyasapps.additiontables;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

import androidx.activity.ScreenRunnable;

import com.ralvono.ilyasapps.additiontables.Helper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.ui.AdBaseActivity;
import app.ui.CustomListAdapter;

import logging.AppLogger;

import core.Speaker;

public class activity_table extends AdBaseActivity {
    public final String logTag = "ActivityTable";
    public Boolean automaticShuffle;
    public int tableNumber = 2;
    public Speaker speaker;
    public final Handler speechHandler = new Handler();
    /**
     * One phrase per row, in row order, for the pronunciation types 1, 2 and 20; it is cleared on
     * each refresh.
     */
    public final ArrayList spokenPhrases = new ArrayList();
    public int position = 0;
    /**
     * Number of rows shown; onCreate replaces it with the "TableType" extra, such as 10 or 20.
     */
    public int rowCount = 20;
    /**
     * True only when the pronunciation type is "20".
     */
    public boolean isAlternateLanguage = false;
    public ListView tableList;
    public String pronunciationType;
    public int pronunciationSpeed = 3000;
    public final String titleSuffix = " Addition Table";

    public final void loadPreferences() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            // The values are saved as strings, so the speed is parsed. Text that does not parse is
            // caught and logged, leaving the fields set before it.
            this.pronunciationType = sharedPreferences.getString("tablePronunciation", "1");
            this.isAlternateLanguage = this.pronunciationType.equals("20");
            this.automaticShuffle = sharedPreferences.getBoolean("AutomaticShuffle", false);
            this.pronunciationSpeed = Integer.parseInt(sharedPreferences.getString("pronunciationSpeed", "3000"));
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
    }

    /**
     * One shared instance, so removeCallbacks can cancel the copy posted earlier.
     */
    public final ScreenRunnable speakRunnable = new ScreenRunnable(26, this);

    public final void refreshTable() {
        // Posted before the phrase list is rebuilt; the one-second delay lets the rebuild finish
        // first on the same thread. A pending speech is removed first, so only one chain runs.
        this.speechHandler.removeCallbacks(this.speakRunnable);
        this.speechHandler.postDelayed(this.speakRunnable, 1000);
        this.spokenPhrases.clear();
        ArrayList<String> rows = new ArrayList<String>();
        AppLogger.log(this.logTag, "Speaker is " + this.speaker.voice);
        // Rows run from 1 to rowCount: table 7 with 10 rows shows "7  +  1  =  8" down to "7  +
        // 10  =  17".
        for (int i = 1; i <= this.rowCount; i++) {
            int tableNumber = this.tableNumber;
            rows.add(tableNumber + "  +  " + i + "  =  " + (tableNumber + i));
            // Type "1" gives "7 plus 3 equals 10". Any type other than 1, 2 or 20 leaves
            // spokenPhrases empty while the rows still show.
            if (this.pronunciationType.equals("1")) {
                this.spokenPhrases.add(this.tableNumber + " plus " + i + " equals " + (this.tableNumber + i));
            }
            if (this.pronunciationType.equals("2")) {
                this.spokenPhrases.add(this.tableNumber + " plus " + i + " is " + (this.tableNumber + i));
            }
            if (this.pronunciationType.equals("20")) {
                this.spokenPhrases.add(this.tableNumber + " " + i + " za " + (this.tableNumber + i));
            }

        }
        CustomListAdapter customListAdapter = new CustomListAdapter(this, R.layout.custom_list, rows);
        customListAdapter.context = this;
        customListAdapter.items = rows;
        this.tableList.setAdapter(customListAdapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);

        // Loaded before refreshTable, which reads pronunciationType.
        loadPreferences();
        // refreshTable logs speaker.voice, so the shared speaker must exist by now.
        this.speaker =  MyApplication.speaker;
        this.tableList = findViewById(R.id.tableList);
        Intent intent = getIntent();
        this.tableNumber = ((Integer) intent.getSerializableExtra("TableNumber")).intValue();
        // The same extra that picked the grid becomes the row count here.
        this.rowCount = ((Integer) intent.getSerializableExtra("TableType")).intValue();
        super.setTitle(this.tableNumber + this.titleSuffix);
        refreshTable();
        showBannerAd(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.menu, menu);
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        Exception exception;
        try {
            // Inner try so a cleanup failure is logged and super.onDestroy still runs.
            try {
                if (this.wakeLock != null) {
                    this.wakeLock.release();
                }
                if (this.speechHandler != null) {
                    this.speechHandler.removeCallbacks(this.speakRunnable);
                    // Clearing with a null token also drops any other message queued on this
                    // handler.
                    this.speechHandler.removeCallbacksAndMessages(null);
                }
                if (this.handler != null) {
                    this.handler.removeCallbacks(this.adRunnable);
                    this.handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception cleanupException) {
                exception = cleanupException;
                AppLogger.logException(this.logTag, exception);
            }
            super.onDestroy();
        } catch (Exception exception2) {
            exception = exception2;
            AppLogger.logException(this.logTag, exception);
        }
    }

    @Override
    public final void onPause() {
        try {
            // Pending speech is dropped so nothing is spoken while the screen is paused.
            this.speechHandler.removeCallbacks(this.speakRunnable);
            this.speechHandler.removeCallbacksAndMessages(null);
            super.onPause();
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
    }

    @Override
    public final void onResume() {
        try {
            // Settings changed while away are picked up before the table is rebuilt.
            loadPreferences();
            // Runs after onCreate has already called it; refreshTable replaces the speech posted
            // then, so one chain runs. onPause clears it.
            refreshTable();
            super.onResume();
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
    }

    public static void advanceTable(activity_table table) {
        int tableNumber = table.tableNumber;
        // Counts up to 100, then wraps to 2: 99 becomes 100 and 100 becomes 2. A value above 100
        // is left as it is, yet the table is still rebuilt.
        if (tableNumber < 100) {
            tableNumber++;
            table.tableNumber = tableNumber;
        } else if (tableNumber == 100) {
            tableNumber = 2;
            table.tableNumber = tableNumber;
        }
        // Rebuilding also restarts the delayed speech for the new number, and the title follows
        // it.
        table.refreshTable();
        table.setTitle(table.tableNumber + table.titleSuffix);
    }
}
