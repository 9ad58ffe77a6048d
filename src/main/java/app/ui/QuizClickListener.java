/*
 * Click handler shared by the quiz screen's buttons; the index set at construction picks the
 * action. Indexes 0 to 3 check the matching answer choice, 4 moves to the next question, 5 closes
 * the activity, and any other index restarts the game from the game-over dialog.
 */
package app.ui;

import android.view.View;

import com.ralvono.ilyasapps.additiontables.activity_quiz;

public final class QuizClickListener implements View.OnClickListener {

    public final int index;
    public final activity_quiz activity;

    public QuizClickListener(activity_quiz activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For example, index 2 checks choice3. Choices are read from the activity at click time,
        // not when the listener is created.
        switch (index) {
            case 0:
                activity.checkAnswer(activity.choice1);
                break;
            case 1:
                activity.checkAnswer(activity.choice2);
                break;
            case 2:
                activity.checkAnswer(activity.choice3);
                break;
            case 3:
                activity.checkAnswer(activity.choice4);
                break;
            case 4:
                activity.nextQuestion();
                break;
            case 5:
                activity.finish();
                break;
            default:
                // The quiz is reset before startNewGame, and the game-over dialog is dismissed
                // only after the new game has begun.
                activity.quiz.reset();
                activity.startNewGame();
                activity.gameOverDialog.dismiss();
                break;
        }
    }
}
