/*
 * Runs a multiple-choice quiz for the subject and medium passed in the launching Intent. It
 * fetches the question list once through Retrofit and shows the question at a position stored per
 * subject/medium pair in the "sasthraPref" preferences, shuffling its four options onto the
 * buttons. Tapping an answer advances that stored position, increments the global attempt and
 * correct counters, locks the buttons, and reveals the correct answer with a Next button. Next
 * unlocks the buttons and renders the question at the new position. Once the position passes the
 * end of the list, every stored position is reset and the result screen opens.
 */
package com.velmetia.sasthracheppuapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmetia.sasthracheppuapp.Helpers.OldApi;
import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.velmetia.sasthracheppuapp.Models.Question;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QuizActivity extends AppCompatActivity {


    /**
     * canswer shows the correct answer text and stays hidden until an answer has been chosen.
     */
    TextView questionTextview, canswer;
    Button answer1, answer2, answer3, answer4, next, exit;
    String subject, medium;
    ProgressDialog pd;
    /**
     * The fetch callback clears and refills this list, and positions from getQuestionIndex index
     * into it.
     */
    public ArrayList<Question> questionList = new ArrayList<Question>();
    /**
     * setQuestion refreshes both values on each call from the list size and the stored position,
     * so the preferences, not these fields, are the source of truth.
     */
    int qCount = 0;
    int currentIndex = 0;
    RelativeLayout bgview;
    /**
     * Correct-option text for the shown question; each answer handler compares its button label to
     * it with equals, so the result depends on exact string equality.
     */
    String correctAnswer = "";
    ScrollView scrlview;
    AdView mAdView;
    int adcounter = 1;

    /**
     * Initializes Mobile Ads and attaches a listener that issues a fresh banner request whenever a
     * load fails or the ad is closed, so the banner keeps retrying on its own.
     */
    public void SetupAd(){

        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The first request goes out only in production; since the listener reacts only to load
        // outcomes, no banner activity happens at all otherwise.
        if (AppModel.sharedInstance.isProduction){
            mAdView.loadAd(adRequest);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both extras are required, because getQuestionIndex and changeQuestionIndex call equals
        // on medium and subject directly.
        medium = getIntent().getStringExtra("medium");
        subject = getIntent().getStringExtra("subject");
        bgview = findViewById(R.id.lineralayout);

        scrlview = findViewById(R.id.scrlview);
        // The question area stays invisible until setQuestion has rendered a question, so no empty
        // buttons show while loading.
        scrlview.setVisibility(View.INVISIBLE);

        pd = new ProgressDialog(this);
        pd.setMessage("Loading..");
        pd.setIndeterminate(true);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        questionTextview = findViewById(R.id.questionTextview);
        answer1 = findViewById(R.id.answer1);
        answer2 = findViewById(R.id.answer2);
        answer3 = findViewById(R.id.answer3);
        answer4 = findViewById(R.id.answer4);
        exit = findViewById(R.id.exit);
        next = findViewById(R.id.next);
        canswer = findViewById(R.id.canswer);

        resetPageParams();
        // The request is asynchronous: the first question is drawn from the callback, not here,
        // and the progress dialog covers the wait.
        getQuestions(subject, medium, "0");
        // Next and the correct-answer label appear only after an answer tap, through
        // desableButtons.
        next.setVisibility(View.GONE);
        canswer.setVisibility(View.GONE);

        SetupAd();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: enableButtons hides Next and the label, setQuestion reads the
                // position the answer tap already advanced, and resetPageParams clears the
                // previous green or red.
                adcounter++;
                enableButtons();
                setQuestion();
                resetPageParams();
                YoYo.with(Techniques.FadeIn)
                        .duration(700)
                        .repeat(0)
                        .playOn(findViewById(R.id.lineralayout));
            }

        });

        answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored position moves forward before the next question is shown, so leaving
                // after answering resumes at the following question; the four answer handlers
                // differ only in their button.
                changeQuestionIndex(1);
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer1));
                setNextQuestion();
                // A match counts toward totalTrue and turns the button green; any other text turns
                // it red, and the attempt was already counted in setNextQuestion.
                if (answer1.getText().toString().equals(correctAnswer)) {
                    countCorrectAnswer();
                    answer1.setBackgroundColor(Color.GREEN);

                } else {
                    answer1.setBackgroundColor(Color.RED);
                }
            }
        });
        answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuestionIndex(1);
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer2));
                setNextQuestion();
                if (answer2.getText().toString().equals(correctAnswer)) {
                    countCorrectAnswer();
                    answer2.setBackgroundColor(Color.GREEN);
                } else {
                    answer2.setBackgroundColor(Color.RED);
                }
            }
        });
        answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuestionIndex(1);

                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer3));
                setNextQuestion();
                if (answer3.getText().toString().equals(correctAnswer)) {
                    countCorrectAnswer();
                    answer3.setBackgroundColor(Color.GREEN);
                } else {
                    answer3.setBackgroundColor(Color.RED);
                }
            }
        });
        answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeQuestionIndex(1);
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer4));
                setNextQuestion();
                if (answer4.getText().toString().equals(correctAnswer)) {
                    countCorrectAnswer();
                    answer4.setBackgroundColor(Color.GREEN);
                } else {
                    answer4.setBackgroundColor(Color.RED);
                }
            }
        });
        // Opens the results without resetting any stored position, so returning to this subject
        // resumes where it stopped.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(QuizActivity.this, UssResult.class);
                startActivity(in);
            }
        });
        bgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Three outcomes: an empty list shows "not available"; a stored position at or past the list
     * size ends the round; anything else renders that question. Example: with 10 questions, a
     * stored 3 shows the fourth one and a stored 10 opens the result screen.
     */
    public void setQuestion() {
        qCount = questionList.size();
        currentIndex = getQuestionIndex();
        Log.d("h1", String.valueOf(qCount));
        Log.d("h1", String.valueOf(currentIndex));

        if (qCount > 0) {
            if (currentIndex >= questionList.size()) {
                scrlview.setVisibility(View.GONE);
                // This clears the positions of all eight subject/medium pairs, not only the
                // current one; the totalAttended and totalTrue counters are left as they are.
                resetQuestionIndex();
                Intent in =new Intent(QuizActivity.this,UssResult.class);
                startActivity(in);
                Toast toast = Toast.makeText(QuizActivity.this, "Questions are finished", Toast.LENGTH_LONG);
                toast.show();
            } else {
                scrlview.setVisibility(View.VISIBLE);
                questionTextview.setText(questionList.get(currentIndex).question);
                correctAnswer = questionList.get(currentIndex).correctAnswer;
                canswer.setText("Correct answer : "+questionList.get(currentIndex).correctAnswer);
                // Arrays.asList is backed by options, so shuffling the list also reorders the
                // array. The correct answer can land on any of the four buttons.
                String options[] = {questionList.get(currentIndex).wrong1, questionList.get(currentIndex).wrong2, questionList.get(currentIndex).wrong3, questionList.get(currentIndex).correctAnswer};
                List<String>lists = Arrays.asList(options);
                Collections.shuffle(lists);
                lists.toArray(options);
                System.out.println(Arrays.toString(options));

                // The labels come from the shuffled list, so any button may hold the correct
                // answer.
                answer1.setText(lists.get(0));
                answer2.setText(lists.get(1));
                answer3.setText(lists.get(2));
                answer4.setText(lists.get(3));
            }
        } else {
            Toast toast = Toast.makeText(QuizActivity.this, "Questions are not available", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Paints all four answers neutral gray, removing the green or red from the last answer.
     */
    public void resetPageParams() {
        answer1.setBackgroundColor(Color.LTGRAY);
        answer2.setBackgroundColor(Color.LTGRAY);
        answer3.setBackgroundColor(Color.LTGRAY);
        answer4.setBackgroundColor(Color.LTGRAY);
    }
     /**
      * Zeroes every per-pair position key in one synchronous commit.
      */
     public void resetQuestionIndex() {
         SharedPreferences sharedPref = getSharedPreferences("sasthraPref", MODE_PRIVATE);
         SharedPreferences.Editor editor = sharedPref.edit();
         editor.putInt("bsE", 0);
         editor.putInt("bsM", 0);
         editor.putInt("ssE", 0);
         editor.putInt("ssM", 0);
         editor.putInt("e", 0);
         editor.putInt("m", 0);
         editor.putInt("mE", 0);
         editor.putInt("mM", 0);
         editor.commit();

    }

    /**
     * Maps the medium and subject pair to its position key; for example "Malayalam" with "Social
     * Science" reads "ssM". The language subjects match only when medium equals subject. Any other
     * pair returns 0 without touching preferences.
     */
    public int getQuestionIndex() {
        SharedPreferences sharedPref = getSharedPreferences("sasthraPref", MODE_PRIVATE);


        if (medium.equals("English") && subject.equals("Basic Science")) {
            return sharedPref.getInt("bsE", 0);
        } else if (medium.equals("Malayalam") && subject.equals("Basic Science")) {
            return sharedPref.getInt("bsM", 0);
        } else if (medium.equals("English") && subject.equals("Social Science")) {
            return sharedPref.getInt("ssE", 0);
        } else if (medium.equals("Malayalam") && subject.equals("Social Science")) {
            return sharedPref.getInt("ssM", 0);
        } else if (medium.equals("English") && subject.equals("English")) {
            return sharedPref.getInt("e", 0);
        } else if (medium.equals("Malayalam") && subject.equals("Malayalam")) {
            return sharedPref.getInt("m", 0);
        } else if (medium.equals("English") && subject.equals("Mathematics")) {
            return sharedPref.getInt("mE", 0);
        } else if ((medium.equals("Malayalam") && subject.equals("Mathematics"))) {
            return sharedPref.getInt("mM", 0);
        }

        return 0;
    }

    /**
     * Read-modify-write on the same key that getQuestionIndex uses. For a pair with no key nothing
     * is written, yet commit still runs, so the position read back stays 0.
     */
    public void changeQuestionIndex(int amount) {
        SharedPreferences sharedPref = getSharedPreferences("sasthraPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        if (medium.equals("English") && subject.equals("Basic Science")) {
            editor.putInt("bsE", amount + sharedPref.getInt("bsE", 0));
        } else if (medium.equals("Malayalam") && subject.equals("Basic Science")) {
            editor.putInt("bsM", amount + sharedPref.getInt("bsM", 0));
        } else if (medium.equals("English") && subject.equals("Social Science")) {
            editor.putInt("ssE", amount + sharedPref.getInt("ssE", 0));
        } else if (medium.equals("Malayalam") && subject.equals("Social Science")) {
            editor.putInt("ssM", amount + sharedPref.getInt("ssM", 0));
        } else if (medium.equals("English") && subject.equals("English")) {
            editor.putInt("e", amount + sharedPref.getInt("e", 0));
        } else if (medium.equals("Malayalam") && subject.equals("Malayalam")) {
            editor.putInt("m", amount + sharedPref.getInt("m", 0));
        } else if (medium.equals("English") && subject.equals("Mathematics")) {
            editor.putInt("mE", amount + sharedPref.getInt("mE", 0));
        } else if ((medium.equals("Malayalam") && subject.equals("Mathematics"))) {
            editor.putInt("mM", amount + sharedPref.getInt("mM", 0));
        }
        editor.commit();
    }

    /**
     * Builds a new Retrofit client for each call and keeps the spinner up until either callback
     * runs; start is passed straight through to the API.
     */
    public void getQuestions(String subject, String medium, String start) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppModel.sharedInstance.ussBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OldApi api = retrofit.create(OldApi.class);
        Call<List<Question>> call = api.getQuestions(subject, medium, start);
        pd.show();
        call.enqueue(new Callback<List<Question>>() {
            @Override
            public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
                List<Question> qlist = response.body();
                if (qlist != null && !qlist.isEmpty()) {
                    // The guard keeps get(0) from running on a null or empty body.
                    Log.d("qlist", qlist.get(0).wrong1);
                }


                questionList.clear();
                // A null body leaves questionList empty, and setQuestion then shows "Questions are
                // not available".
                for (int i = 0; qlist != null && i < qlist.size(); i++) {
                    questionList.add(qlist.get(i));
                }

                setQuestion();

                pd.dismiss();
            }

            @Override
            public void onFailure(Call<List<Question>> call, Throwable t) {
                // On failure questionList is left unchanged and the question area stays hidden;
                // only the toast tells the user.
                Log.d("t.getMessage()", String.valueOf(t.getMessage()));
                pd.dismiss();
                Toast.makeText(QuizActivity.this, "Opsss..Cant fetch Data..Try Again Later..", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Locking the answers after one tap keeps a second tap from counting another attempt and
     * advancing the position twice.
     */
    public void desableButtons() {
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);
        next.setVisibility(View.VISIBLE);
        canswer.setVisibility(View.VISIBLE);
    }

    public void enableButtons() {
        answer1.setEnabled(true);
        answer2.setEnabled(true);
        answer3.setEnabled(true);
        answer4.setEnabled(true);
        next.setVisibility(View.GONE);
        canswer.setVisibility(View.GONE);
    }


    /**
     * Called from every answer tap before the comparison, so each tap counts one attempt whether
     * right or wrong.
     */
    public void setNextQuestion() {

        countQestion();
        desableButtons();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3 * 1000); // wait for 3 seconds
    }

    /**
     * One counter covers all subjects and mediums together; UssResult reads it as the total
     * attempted.
     */
    public void countQestion() {
        SharedPreferences sharedPref = getSharedPreferences("sasthraPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("totalAttended", sharedPref.getInt("totalAttended", 0) + 1);
        editor.commit();

    }

    /**
     * Incremented only on a match, so it never exceeds totalAttended unless the two keys are
     * written elsewhere.
     */
    public void countCorrectAnswer() {
        SharedPreferences sharedPref = getSharedPreferences("sasthraPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("totalTrue", sharedPref.getInt("totalTrue", 0) + 1);
        editor.commit();

    }




}
