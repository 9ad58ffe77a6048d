/*
 * Click handler for a game-type button that starts a quiz on the activity, with an argument chosen
 * by the button's index.
 */
package app.ui;

import android.view.View;

import com.ralvono.ilyasapps.additiontables.activity_game_type;

public final class GameTypeClickListener implements View.OnClickListener {

    public final int index;
    public final activity_game_type activity;

    public GameTypeClickListener(activity_game_type activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 gives 10, 1 gives 20, 2 gives 50, and any other index, including negative ones,
        // gives 100.
        switch (index) {
            case 0:
                activity.startQuiz(10);
                break;
            case 1:
                activity.startQuiz(20);
                break;
            case 2:
                activity.startQuiz(50);
                break;
            default:
                activity.startQuiz(100);
                break;
        }
    }
}
