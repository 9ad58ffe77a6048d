/*
 * Runs a 20-question arithmetic quiz whose level is the "QuizType" extra. onCreate binds the views
 * and the result dialog, then startNewGame resets a QuizGame and calls nextQuestion. nextQuestion
 * writes the question, its answer and four shuffled options into that object and shows them.
 * checkAnswer submits the chosen option, colours its button from the resulting answerState and
 * shows the result once the question count reaches 20. The "AnswerSwitch" preference, read in
 * onCreate and onResume, decides whether a Next button is shown or checkAnswer moves on by itself.
 */
package com.ralvono.ilyasapps.additiontables;

import util.RandomUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Collections;

import result.ResultDialogHelper;

import listener.AnswerSwitchListener;

import app.ui.AdBaseActivity;
import app.ui.QuizClickListener;
import app.ui.QuizKeyListener;

import logging.AppLogger;

import core.QuizGame;

public class activity_quiz extends AdBaseActivity {

    public final String logTag = "activity_quiz";
    public TextView scoreText, questionText, gamePointstext, correctText, incorrectText, passfailText;
    public SwitchMaterial answerSwitch;
    /**
     * When true the player moves on with the Next button; when false checkAnswer calls
     * nextQuestion itself.
     */
    public boolean answerEnabled = false;
    public Button choice1, choice2, choice3, choice4, nextquestion, exit, newgame;
    public Dialog gameOverDialog;
    public int quizType, correctcolor, incorrectcolor, failColor, passColor, whiteColor;
    public ImageView star1, star2, star3;
    /**
     * Holds all state of the running game; startNewGame replaces it with a fresh object.
     */
    public QuizGame quiz;
    public ResultDialogHelper resultDialogHelper;
    public static final int DEFAULT_TYPE = 0;

    public final void checkAnswer(Button choice) {
        try {
            // The button text was written by nextQuestion from an int, so it parses back to that
            // option.
            int answer = Integer.parseInt(choice.getText().toString());
            QuizGame quiz = this.quiz;
            quiz.submitAnswer(answer);
            this.scoreText.setText("Score : " + quiz.score);
            int ansfeedback = quiz.answerState;
            // State 1 paints the correct colour and 2 the incorrect one. Any other state, such as
            // the reset value 3, leaves the button as it is.
            if (ansfeedback == 1) {
                choice.setBackgroundColor(this.correctcolor);
            } else if (ansfeedback == 2) {
                choice.setBackgroundColor(this.incorrectcolor);
            }
            // Only an exact count of 20 shows the result; nextQuestion stops producing questions
            // at the same limit.
            if (this.quiz.questionCount == 20) {
                this.resultDialogHelper.showResult();
            }
            if (!this.answerEnabled) {
                // Once the count is 20, this call only redraws the current question.
                nextQuestion();
            }
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
    }

    public final void nextQuestion() {
        // At 20 or more no new question is made, but the code below still redraws the last one and
        // resets the button colours.
        if (quiz.questionCount < 20) {
            int level = quiz.level;
            quiz.firstNumber = RandomUtils.randomForLevel(level);
            // The second operand range depends on the level: 10 and 20 draw between 1 and 10, 50
            // between 11 and 15, and 100 between 16 and 20. Any other level gets 0.
            if (level == 10 || level == 20) {
                quiz.secondNumber = RandomUtils.randomBetween(1, 10);
            } else if (level == 50) {
                quiz.secondNumber = RandomUtils.randomBetween(11, 15);
            } else if (level == 100) {
                quiz.secondNumber = RandomUtils.randomBetween(16, 20);
            } else {
                quiz.secondNumber = 0;
            }
            int operation = quiz.operation;
            // startNewGame sets operation to 1, so addition is the branch taken there; the others
            // run only if operation holds another value.
            if (operation == 1) {
                quiz.answer = quiz.firstNumber + quiz.secondNumber;
                quiz.question = quiz.firstNumber + " + " + quiz.secondNumber;
            }
            if (operation == 2) {
                quiz.answer = quiz.firstNumber - quiz.secondNumber;
                quiz.question = quiz.firstNumber + " - " + quiz.secondNumber;
            }
            if (operation == 3) {
                quiz.answer = quiz.firstNumber * quiz.secondNumber;
                quiz.question = quiz.firstNumber + " * " + quiz.secondNumber;
            }
            if (operation == 4) {
                // The dividend is rebuilt as a multiple of the second operand, so the quotient is
                // whole; this needs a nonzero second operand.
                quiz.firstNumber = RandomUtils.randomForLevel(level) * quiz.secondNumber;
                quiz.answer = quiz.firstNumber / quiz.secondNumber;
                quiz.question = quiz.firstNumber + " / " + quiz.secondNumber;
            }
            // The wrong choices are spread around the answer by a level-dependent offset
            int answer = quiz.answer;
            int offset;
            // Level 10 with an answer above 1 gets -1, and levels 20, 50 and 100 get -10. Level 10
            // with an answer of 0 or 1, and any other level, get 1.
            if (answer > 1 && level == 10) {
                offset = -1;
            } else if (level != 50 && level != 20 && level != 100) {
                offset = 1;
            } else {
                offset = -10;
            }
            int start = quiz.firstNumber + offset;
            int wrong1;
            int wrong2;
            int wrong3;
            // Under addition wrong1 is answer + offset, so level 10 wrong options are answer - 1,
            // + 1 and + 2: for 4 + 3, start is 3 and they are 6, 8 and 9. Other levels spread by
            // tens, so for 15 + 5 they are 10, 30 and 40. Under addition none can equal the
            // answer.
            if (level == 10) {
                wrong1 = start + quiz.secondNumber;
                wrong2 = start + 2 + quiz.secondNumber;
                wrong3 = start + 3 + quiz.secondNumber;
            } else {
                wrong1 = start + quiz.secondNumber;
                wrong2 = start + 20 + quiz.secondNumber;
                wrong3 = start + 30 + quiz.secondNumber;
            }
            ArrayList list = new ArrayList();
            list.add(Integer.valueOf(wrong1));
            list.add(Integer.valueOf(wrong2));
            list.add(Integer.valueOf(wrong3));
            list.add(Integer.valueOf(answer));
            // Shuffling puts the correct answer on a random one of the four buttons.
            Collections.shuffle(list);
            quiz.option1 = ((Integer) list.get(0)).intValue();
            quiz.option2 = ((Integer) list.get(1)).intValue();
            quiz.option3 = ((Integer) list.get(2)).intValue();
            quiz.option4 = ((Integer) list.get(3)).intValue();
            // 3 is the neutral state also set by startNewGame, so no feedback colour carries over.
            quiz.answerState = 3;
        }
        this.questionText.setText(this.quiz.question);
        this.choice1.setText("" + this.quiz.option1);
        this.choice2.setText("" + this.quiz.option2);
        this.choice3.setText("" + this.quiz.option3);
        this.choice4.setText("" + this.quiz.option4);
        this.choice1.setBackgroundColor(this.whiteColor);
        this.choice2.setBackgroundColor(this.whiteColor);
        this.choice3.setBackgroundColor(this.whiteColor);
        this.choice4.setBackgroundColor(this.whiteColor);
    }

    public final void startNewGame() {
        int quizType = this.quizType;
        QuizGame quiz = new QuizGame();
        // Addition only: operation 1, with the level taken from the quiz type.
        quiz.operation = 1;
        quiz.level = quizType;
        quiz.questionCount = 0;
        quiz.score = 0;
        quiz.wrongCount = 0;
        quiz.answerState = 3;
        quiz.firstNumber = 0;
        quiz.secondNumber = 0;
        quiz.answer = 0;
        // The new object is installed before nextQuestion, which reads level and operation from
        // this.quiz.
        this.quiz = quiz;
        this.scoreText.setText("Score : " + this.quiz.score);
        nextQuestion();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);

        this.whiteColor = getResources().getColor(R.color.white);
        this.incorrectcolor = getResources().getColor(R.color.incorrect);
        this.correctcolor = getResources().getColor(R.color.correct);
        this.passColor = getResources().getColor(R.color.pass);
        this.failColor = getResources().getColor(R.color.fail);
        this.questionText = findViewById(R.id.question);
        this.scoreText = findViewById(R.id.scoreText);
        Intent intent = getIntent();
        this.quizType = ((Integer) intent.getSerializableExtra("QuizType")).intValue();
        setTitle("Addition Exam");
        this.choice1 = findViewById(R.id.choice1);
        this.choice2 = findViewById(R.id.choice2);
        this.choice3 = findViewById(R.id.choice3);
        this.choice4 = findViewById(R.id.choice4);
        this.answerSwitch = findViewById(R.id.answerSwitch);
        this.answerSwitch.setOnCheckedChangeListener(new AnswerSwitchListener(this, 1));
        this.choice1.setOnClickListener(new QuizClickListener(this,0));
        this.choice2.setOnClickListener(new QuizClickListener(this,1));
        this.choice3.setOnClickListener(new QuizClickListener(this,2));
        this.choice4.setOnClickListener(new QuizClickListener(this,3));
        this.nextquestion = findViewById(R.id.next_question_btn);
        this.nextquestion.setOnClickListener(new QuizClickListener(this,4));
        this.answerEnabled = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("AnswerSwitch", false);
        this.answerSwitch.setChecked(this.answerEnabled);
        if (this.answerEnabled) {
            this.nextquestion.setVisibility(View.VISIBLE);
        } else {
            this.nextquestion.setVisibility(View.GONE);
        }
        try {
            // The helper receives this activity before checkAnswer can call showResult on it.
            ResultDialogHelper helper = new ResultDialogHelper(0, 0);
            helper.activity = this;
            this.resultDialogHelper = helper;
            this.gameOverDialog = new Dialog(this.self);
            // The result dialog is built once and reused, and a tap outside it does not close it.
            this.gameOverDialog.setCanceledOnTouchOutside(false);
            this.gameOverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.gameOverDialog.setContentView(R.layout.activity_game_over_dialog);
            this.gamePointstext = this.gameOverDialog.findViewById(R.id.gamePoints);
            this.correctText = this.gameOverDialog.findViewById(R.id.correct);
            this.incorrectText = this.gameOverDialog.findViewById(R.id.incorrect);
            this.passfailText = this.gameOverDialog.findViewById(R.id.passfail);
            this.star1 = this.gameOverDialog.findViewById(R.id.star1);
            this.star2 = this.gameOverDialog.findViewById(R.id.star2);
            this.star3 = this.gameOverDialog.findViewById(R.id.star3);
            this.exit = this.gameOverDialog.findViewById(R.id.exit);
            this.newgame = this.gameOverDialog.findViewById(R.id.newgame);
            this.exit.setOnClickListener(new QuizClickListener(this,5));
            this.newgame.setOnClickListener(new QuizClickListener(this,6));
            this.gameOverDialog.setOnKeyListener(new QuizKeyListener(this));
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
        // Runs after the views and dialog are bound, since it writes the score and the first
        // question into them.
        startNewGame();
        showBannerAd(this);
    }

    @Override
    public final void onDestroy() {
        try {
            // Dropping layoutHelper releases it before the activity is torn down. A showing result
            // dialog is dismissed so its window does not outlive the activity.
            if (this.gameOverDialog != null) {
                this.gameOverDialog.dismiss();
            }
            // The wake lock is released only when the field is set.
            if (this.wakeLock != null) {
                this.wakeLock.release();
            }
            if (this.layoutHelper != null) {
                this.layoutHelper = null;
            }
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
        // Kept in its own try so a cleanup failure above still lets the base teardown run.
        try {
            super.onDestroy();
        } catch (Exception exception) {
            AppLogger.logException(this.logTag, exception);
        }
    }

    @Override
    public final void onResume() {
        // Re-read on each resume so a change to the setting made while away applies to the current
        // game.
        this.answerEnabled = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("AnswerSwitch", false);
        this.answerSwitch.setChecked(this.answerEnabled);
        if (this.answerEnabled) {
            this.nextquestion.setVisibility(View.VISIBLE);
        } else {
            this.nextquestion.setVisibility(View.GONE);
        }
        super.onResume();
    }

}
