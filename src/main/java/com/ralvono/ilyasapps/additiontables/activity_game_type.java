/*
 * Offers four difficulty buttons and opens the quiz screen with the value passed to startQuiz
 * under the "QuizType" extra. Each button gets a GameTypeClickListener built with this activity
 * and its own index from 0 to 3.
 */
package com.ralvono.ilyasapps.additiontables;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.ui.AdBaseActivity;
import app.ui.GameTypeClickListener;

public class activity_game_type extends AdBaseActivity {

    public static final int DEFAULT_TYPE = 0;

    public Button easyButton;
    public Button normalButton;
    public Button hardButton;
    public Button veryHardButton;
    public activity_game_type activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_type_activity);

        // startQuiz uses this field as the Intent context, so it only works after onCreate has
        // run.
        activity = this;
        easyButton = findViewById(R.id.btnEasy);
        normalButton = findViewById(R.id.btnNormal);
        hardButton = findViewById(R.id.btnHard);
        veryHardButton = findViewById(R.id.btnVeryHard);

        easyButton.setOnClickListener(new GameTypeClickListener(this, 0));
        normalButton.setOnClickListener(new GameTypeClickListener(this, 1));
        hardButton.setOnClickListener(new GameTypeClickListener(this, 2));
        veryHardButton.setOnClickListener(new GameTypeClickListener(this, 3));
    }

    public final void startQuiz(int quizType) {
        Intent intent = new Intent(activity, activity_quiz.class);

        // The key must match the one activity_quiz reads and unboxes as an Integer; the int is
        // boxed here.
        intent.putExtra("QuizType",  quizType);
        startActivity(intent);
    }
}
