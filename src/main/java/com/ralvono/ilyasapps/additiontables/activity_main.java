/*
 * Shows a grid of 100 numbered buttons for one kind of addition table and opens the chosen table.
 * onCreate fits the column count to the screen width, colours each row from a cycle of five
 * drawables and makes this activity the click listener of every button. A click reads the number
 * from the button label and starts activity_table with it and the "TableType" received from the
 * home screen. It then notifies layoutHelper.
 */
package com.ralvono.ilyasapps.additiontables;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import layout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import analytics.EventLogger;

import app.ui.AdBaseActivity;

import logging.AppLogger;

public class activity_main extends AdBaseActivity implements View.OnClickListener {

    public final String logTag = "activity_main";
    public int tableType;

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(getApplicationContext(), activity_table.class);
            Button button = (Button) view;
            // The label is the table number; text that does not parse throws, which is caught and
            // logged, so no screen opens.
            int tableNumber = Integer.parseInt(button.getText().toString());
            intent.putExtra("TableNumber", tableNumber);
            intent.putExtra("TableType", this.tableType);

            EventLogger.logEvent(self, "tables_buttons_click", Integer.toString(tableNumber));
            startActivity(intent);
            this.layoutHelper.onButtonClicked();
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // self must be set before the analytics call in onClick and the LayoutHelper built below
        // use it.
        self = this;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // The column dimension is divided by density, so it is in dp like dpWidth. A result of 0
        // would make the next division by zero crash.
        int columnSize = (int) (getResources().getDimensionPixelSize(R.dimen.columns_size) / displayMetrics.density);
        // Counts whole columns only, truncated: a 360 dp wide screen with a 60 dp column gives 6.
        int columnCount = (int) (dpWidth / columnSize);
        ((GridLayout) findViewById(R.id.gridLayout)).setColumnCount(columnCount);

        Intent intent = getIntent();
        // The extra must be present as an Integer, or the unboxing throws. Values other than 10 or
        // 20 keep the default title.
        this.tableType = ((Integer) intent.getSerializableExtra("TableType")).intValue();
        if (this.tableType == 10) {
            setTitle("Additions upto 10");
        } else if (this.tableType == 20) {
            setTitle("Additions upto 20");
        }

        List<Integer> drawableIds = new ArrayList();
        drawableIds.add(Integer.valueOf(R.drawable.green_button));
        drawableIds.add(Integer.valueOf(R.drawable.yellow_button));
        drawableIds.add(Integer.valueOf(R.drawable.blue_button));
        drawableIds.add(Integer.valueOf(R.drawable.red_button));
        drawableIds.add(Integer.valueOf(R.drawable.purple_button));
        int size = drawableIds.size();
        // The layout must hold ids btn_1 to btn_100; a missing one makes findViewById return null
        // and the next line throw.
        for (int i = 0; i < 100; i++) {
            Button button = findViewById(getResources().getIdentifier("btn_" + (i + 1), "id", getPackageName()));
            // i / columnCount is the row, so each row shares one colour and the colours repeat
            // every five rows: with 6 columns, i = 13 is row 2 and gets blue_button.
            button.setBackgroundResource(((Integer) drawableIds.get((i / columnCount) % size)).intValue());
            button.setOnClickListener(this);
        }
        this.layoutHelper = new LayoutHelper(this.self, this);
        this.layoutHelper.setup();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.menu, menu);
            menu.findItem(R.id.settings).setVisible(true);
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        Exception exception;
        // Failures from the base teardown are logged instead of rethrown.
        try {
            super.onDestroy();
        } catch (Exception exception2) {
            exception = exception2;
            AppLogger.logException(this.logTag, exception);
        }
    }
}
