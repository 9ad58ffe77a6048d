package listener;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.ralvono.ilyasapps.additiontables.activity_quiz;

/**
 * The quiz's answer switch: manual mode on or off, kept as the AnswerSwitch preference, with the
 * next button shown only in manual mode.
 */
public final class AnswerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final activity_quiz activity;

    // The index given by activity_quiz is not used by the switch.
    public AnswerSwitchListener(activity_quiz activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The field, the preference and the button are set together so that all three stay in
        // step.
        activity.answerEnabled = isChecked;
        // apply writes in the background. The key must match the one the settings screen shows.
        PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit()
                .putBoolean("AnswerSwitch", isChecked).apply();
        activity.nextquestion.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
