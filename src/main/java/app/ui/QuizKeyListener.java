/*
 * Key handler for the quiz's game-over dialog: pressing back closes the activity, starts a new
 * game and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralvono.ilyasapps.additiontables.activity_quiz;

public final class QuizKeyListener implements DialogInterface.OnKeyListener {

    public final activity_quiz activity;

    public QuizKeyListener(activity_quiz activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            activity.startNewGame();
            activity.gameOverDialog.dismiss();
        }
        // Returns true for every key, not only back, so the dialog's default key handling, such as
        // its own back dismissal, never runs.
        return true;
    }
}
