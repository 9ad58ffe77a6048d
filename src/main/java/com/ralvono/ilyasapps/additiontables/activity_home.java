/*
 * Home screen with three buttons, each given a HomeClickListener with this activity and an index
 * from 0 to 2. openTableScreen picks the next screen from tableType and passes the value on as the
 * "TableType" extra. The value 30 opens the difficulty picker, and any other value opens the
 * number grid. Each call also logs an analytics event.
 */
package com.ralvono.ilyasapps.additiontables;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Button;

import analytics.EventLogger;

import app.ui.AdBaseActivity;
import app.ui.HomeClickListener;

import logging.AppLogger;

public class activity_home extends AdBaseActivity {
    public static final int DEFAULT_TYPE = 0;

    public activity_home activity;

    public final void openTableScreen(int tableType) {
        Intent intent;
        // Other values reach activity_main, which titles 10 and 20 and passes the number on as the
        // row count of a table.
        if (tableType == 30) {
            intent = new Intent(getApplicationContext(), activity_game_type.class);
        } else {
            intent = new Intent(getApplicationContext(), activity_main.class);
        }
        intent.putExtra("TableType", tableType);
        startActivity(intent);

        // Uses the activity field set in onCreate, and runs after startActivity with tableType as
        // the event value.
        EventLogger.logEvent(activity, "multiple_types_click", Integer.toString(tableType));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        activity = this;
        Button btnMultiplesOfTen = findViewById(R.id.btnMultiplesOfTen);
        Button btnMultipleOfTwenty = findViewById(R.id.btnMultiplesOfTwenty);
        Button btnPracticeTest = findViewById(R.id.btnPracticeTest);

        btnMultiplesOfTen.setOnClickListener(new HomeClickListener(this, 0));
        btnMultipleOfTwenty.setOnClickListener(new HomeClickListener(this, 1));
        btnPracticeTest.setOnClickListener(new HomeClickListener(this, 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.menu, menu);
            menu.findItem(R.id.settings).setVisible(true);
        } catch (Exception exception){
            AppLogger.logException(tag, exception);
        }

        return super.onCreateOptionsMenu(menu);
    }
}
