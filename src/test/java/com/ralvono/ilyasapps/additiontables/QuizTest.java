/*
 * Drives activity_quiz under Robolectric through helpers that open a level, find a right or wrong
 * option button by its label, read a background colour and answer twenty questions in a row. The
 * tests cover the picker's intents, scoring once per question, the game-over dialog with its new
 * game, exit and back paths, the answer switch across pause and resume, and the number ranges of
 * each level.
 */
package com.ralvono.ilyasapps.additiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import core.QuizGame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The practice test: level picker, answers, result dialog and the answer switch. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static ActivityController<activity_quiz> open(int level) {
        // QuizType carries the level; setup takes the activity through create, start and resume so
        // its views and first question exist.
        return Robolectric.buildActivity(activity_quiz.class, new Intent().putExtra("QuizType", level)).setup();
    }

    private static Button choice(activity_quiz quiz, boolean right) {
        for (Button button : Arrays.asList(quiz.choice1, quiz.choice2, quiz.choice3, quiz.choice4)) {
            // With right true this returns the first button labelled with the answer, with right
            // false the first one that is not; when no button fits it throws AssertionError.
            if (button.getText().toString().equals("" + quiz.quiz.answer) == right) {
                return button;
            }
        }
        throw new AssertionError("no such choice");
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * The first right answers are correct and the rest wrong, so play(quiz, 15) gives 15 right and
     * 5 wrong; the tests expect each click to move on, with the switch left off.
     */
    private static void play(activity_quiz quiz, int right) {
        for (int i = 0; i < 20; i++) {
            choice(quiz, i < right).performClick();
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void pickerStartsTheQuizAtEachLevel() {
        activity_game_type picker = Robolectric.buildActivity(activity_game_type.class).setup().get();
        int[] ids = {R.id.btnEasy, R.id.btnNormal, R.id.btnHard, R.id.btnVeryHard};
        int[] levels = {10, 20, 50, 100};
        for (int i = 0; i < ids.length; i++) {
            picker.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(picker).getNextStartedActivity();
            assertEquals(activity_quiz.class.getName(), intent.getComponent().getClassName());
            assertEquals(levels[i], intent.getIntExtra("QuizType", 0));
        }
    }

    @Test
    public void anAnswerIsScoredOnceAndColoured() {
        // With the switch on a click does not move on, so the second click below hits the same
        // question and must neither count nor colour.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("AnswerSwitch", true).commit();
        activity_quiz quiz = open(10).get();
        Button right = choice(quiz, true);
        right.performClick();
        assertEquals("Score : 1", text(quiz.scoreText));
        assertEquals(quiz.correctcolor, color(right));
        Button wrong = choice(quiz, false);
        wrong.performClick();
        assertEquals(1, quiz.quiz.questionCount);
        assertEquals(0, quiz.quiz.wrongCount);
        // A repeat answer sets answerState to 0, which colours no button, so the wrong button
        // keeps whiteColor.
        assertEquals(quiz.whiteColor, color(wrong));

        // The next button loads a fresh question, so this wrong click is counted and the button
        // takes incorrectcolor.
        quiz.nextquestion.performClick();
        wrong = choice(quiz, false);
        wrong.performClick();
        assertEquals(1, quiz.quiz.wrongCount);
        assertEquals(quiz.incorrectcolor, color(wrong));
    }

    @Test
    public void theTwentiethAnswerShowsPassOrFailAndItsButtonsWork() {
        activity_quiz quiz = open(20).get();
        // 15 of 20: 15 * 2 >= 20 passes and 15 reaches the second star, but 15 < 20 keeps the
        // third hidden.
        play(quiz, 15);
        assertTrue(quiz.gameOverDialog.isShowing());
        assertEquals("Points : 15", text(quiz.gamePointstext));
        assertEquals("Correct : 15", text(quiz.correctText));
        assertEquals("Wrong : 5", text(quiz.incorrectText));
        assertEquals("Pass", text(quiz.passfailText));
        assertEquals(quiz.passColor, quiz.passfailText.getCurrentTextColor());
        assertEquals(View.VISIBLE, quiz.star2.getVisibility());
        assertEquals(View.INVISIBLE, quiz.star3.getVisibility());

        quiz.newgame.performClick();
        assertFalse(quiz.gameOverDialog.isShowing());
        assertEquals("Score : 0", text(quiz.scoreText));
        // 9 of 20: 18 < 20, so the result is Fail and the first star stays hidden.
        play(quiz, 9);
        assertEquals("Fail", text(quiz.passfailText));
        assertEquals(quiz.failColor, quiz.passfailText.getCurrentTextColor());
        assertEquals(View.INVISIBLE, quiz.star1.getVisibility());

        // exit finishes the activity; a second quiz then checks that Back pressed on the dialog
        // also finishes it.
        quiz.exit.performClick();
        assertTrue(quiz.isFinishing());
        activity_quiz other = open(10).get();
        play(other, 20);
        other.gameOverDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void theSwitchShowsTheNextButtonAndIsKept() {
        ActivityController<activity_quiz> controller = open(10);
        activity_quiz quiz = controller.get();
        // The switch starts off, so the next button starts gone.
        assertEquals(View.GONE, quiz.nextquestion.getVisibility());
        quiz.answerSwitch.setChecked(true);
        assertEquals(View.VISIBLE, quiz.nextquestion.getVisibility());
        // The checked switch, the flag and the visible button must all survive a pause and resume;
        // the listener has also stored the state as the AnswerSwitch preference.
        controller.pause().resume();
        assertTrue(quiz.answerSwitch.isChecked());
        assertTrue(quiz.answerEnabled);
        assertEquals(View.VISIBLE, quiz.nextquestion.getVisibility());
    }

    @Test
    public void questionsStayInTheirLevelsRangesAndTheOptionsHoldTheAnswer() {
        // Each row holds the level and the lowest and highest second number: level 50 draws it
        // from 11 to 15, while firstNumber must lie from 1 to the level.
        int[][] levels = {{10, 1, 10}, {20, 1, 10}, {50, 11, 15}, {100, 16, 20}};
        for (int[] level : levels) {
            activity_quiz quiz = open(level[0]).get();
            // Fifty draws per level to catch out-of-range random values; the options must include
            // the sum.
            for (int i = 0; i < 50; i++) {
                quiz.nextQuestion();
                QuizGame game = quiz.quiz;
                assertTrue(game.firstNumber >= 1 && game.firstNumber <= level[0]);
                assertTrue(game.secondNumber >= level[1] && game.secondNumber <= level[2]);
                assertEquals(game.firstNumber + " + " + game.secondNumber, text(quiz.questionText));
                List<Integer> options = Arrays.asList(game.option1, game.option2, game.option3, game.option4);
                assertTrue(options.contains(game.firstNumber + game.secondNumber));
            }
        }
    }
}
