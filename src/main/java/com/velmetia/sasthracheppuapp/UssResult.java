/*
 * Shows cumulative quiz totals from "sasthraPref": attempts, correct answers, their difference as
 * mistakes, and an integer percentage. The counts cover all subjects, and resetQuestionIndex in
 * QuizActivity does not clear them.
 */
package com.velmetia.sasthracheppuapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UssResult extends AppCompatActivity {
    TextView total, wrong, correct, percentage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uss_result);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        total = findViewById(R.id.total);
        wrong = findViewById(R.id.wrong);
        correct = findViewById(R.id.correct);
        percentage = findViewById(R.id.percentage);


        SharedPreferences sharedPref = getSharedPreferences("sasthraPref", MODE_PRIVATE);

        int totalTry = sharedPref.getInt("totalAttended", 0);
        int TotalTrue = sharedPref.getInt("totalTrue", 0);
        int Mistakes = (totalTry - TotalTrue);
        int per = 0;
        // Integer division truncates, so 7 correct of 9 gives 700 / 9 = 77. With zero attempts the
        // division throws ArithmeticException, which is caught, and per stays 0.
        try {
            per = (TotalTrue * 100) / totalTry;
        } catch (Exception e) {
        }
        // Each value is appended to the label text already set in the layout.
        total.setText(total.getText() + String.valueOf(totalTry));
        correct.setText(correct.getText() + String.valueOf(TotalTrue));
        wrong.setText(wrong.getText() + String.valueOf(Mistakes));
        percentage.setText(percentage.getText() + String.valueOf(per) + "%");

    }
}
