/*
 * Preference fragment that builds its settings screen from the R.xml.preferences resource when it
 * is created.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.ralvono.ilyasapps.additiontables.R;

public final class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
