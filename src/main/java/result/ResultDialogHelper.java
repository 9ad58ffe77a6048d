package result;

import android.view.View;
import android.widget.ImageView;

import com.ralvono.ilyasapps.additiontables.activity_quiz;

import core.QuizGame;

/**
 * Fills and shows the quiz's game-over dialog: points, counts, pass or fail and up to three stars.
 */
public final class ResultDialogHelper {
    /**
     * Questions per game: a pass needs half of them, and the third star needs all of them.
     */
    public static final int QUESTIONS = 20;

    /**
     * Must be set before showResult; the constructor leaves it null.
     */
    public activity_quiz activity;

    // The two values given by activity_quiz are not used by the dialog.
    public ResultDialogHelper(int first, int second) {
    }

    public void showResult() {
        QuizGame quiz = activity.quiz;
        activity.gamePointstext.setText("Points : " + quiz.score);
        activity.correctText.setText("Correct : " + quiz.score);
        activity.incorrectText.setText("Wrong : " + quiz.wrongCount);
        // Passes at half or more: 10 of 20 passes, 9 fails.
        boolean pass = quiz.score * 2 >= QUESTIONS;
        activity.passfailText.setText(pass ? "Pass" : "Fail");
        activity.passfailText.setTextColor(pass ? activity.passColor : activity.failColor);
        showStar(activity.star1, pass);
        // Each star's visibility is set on its own, so a star hidden in an earlier game reappears
        // when it is earned.
        showStar(activity.star2, quiz.score >= 15);
        showStar(activity.star3, quiz.score >= QUESTIONS);
        activity.gameOverDialog.show();
    }

    private static void showStar(ImageView star, boolean shown) {
        star.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }
}
