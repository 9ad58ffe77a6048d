/*
 * Puts a SettingsFragment in the activity's content area as the settings screen.
 */
package com.ralvono.ilyasapps.additiontables;

import android.app.Activity;
import android.os.Bundle;

import app.ui.SettingsFragment;

/**
 * The settings screen: shows SettingsFragment.
 */
public class activity_preferences extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace drops any fragment already restored into the content area, so a recreated screen
        // holds one settings fragment.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }
}
