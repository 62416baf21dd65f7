/*
 * Runs a multiple-choice quiz, with a banner ad, on one topic chosen by the "subject" extra.
 * onCreate loads the matching question list from AllQuizObjClass, shuffles it and shows the first
 * question. setQuestion fills in the question, the hidden correct-answer line and the four answer
 * buttons in shuffled order. Tapping an answer advances currentIndex, disables all four answers,
 * reveals Next and the correct answer, and colours the tapped button green or red. Next re-enables
 * the answers, shows the question at the new index and resets the colours; after the last question
 * the list is reshuffled and play restarts from index 0.
 */
package com.velmetia.sasthracheppuapp;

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

import com.velmetia.sasthracheppuapp.Models.AllQuizObjClass;
import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.velmetia.sasthracheppuapp.Models.QuizData;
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

public class NewquizActivity extends AppCompatActivity {

    RelativeLayout bgview;
    TextView questionTextview;

    Button answer1,answer2,answer3,answer4,next;
    TextView canswer;

    ScrollView scrlview;
    /**
     * onCreate replaces this with the list for the chosen subject; when no subject code matches,
     * it stays this empty list.
     */
    public ArrayList<QuizData> questionList =new ArrayList<>();
    int qCount=0;
    /**
     * Index of the question on screen. The answer handlers increment it at once, so while a result
     * is displayed it already points at the next question.
     */
    int currentIndex=0;
    int adcount=0;
    /**
     * Compared with button text by exact equals, so it must match one of ans1 to ans4 character
     * for character before any button can turn green.
     */
    String correctAnswer ="";
    String subject;

    AdView mAdView;

    /**
     * Initialises Mobile Ads and wires up the banner so that closing an ad, or failing to load
     * one, sends a fresh request at once. The first request is sent only when
     * AppModel.sharedInstance.isProduction is true, and these callbacks follow a load, so
     * otherwise the shown code requests no ads.
     */
    public void SetupAd(){

        //Ads

        // Load an ad into the AdMob banner view.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.adView);

        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                AdRequest adRequest= new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
            @Override
            public void onAdFailedToLoad(int i) {
                AdRequest adRequest= new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            }
        });

        AdRequest adRequest= new AdRequest.Builder().build();
        if(AppModel.sharedInstance.isProduction)
            mAdView.loadAd(adRequest);


        //Ads

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newquiz);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The extra must be present, because the equals calls below throw NullPointerException
        // when it is missing.
        subject=getIntent().getStringExtra("subject");

        SetupAd();

        bgview=findViewById(R.id.lineralayout);

        scrlview=findViewById(R.id.scrlview);
        // Stays hidden until setQuestion has a question to show, and stays hidden for good if none
        // is ever set.
        scrlview.setVisibility(View.INVISIBLE);


        questionTextview =findViewById(R.id.questionTextview);

        answer1=findViewById(R.id.answer1);
        answer2=findViewById(R.id.answer2);
        answer3=findViewById(R.id.answer3);
        answer4=findViewById(R.id.answer4);
        next=findViewById(R.id.next);
        canswer=findViewById(R.id.canswer);
        // Answers start light grey, with Next and the correct-answer line hidden, which is the
        // state every new question needs.
        resetPageParams();
        next.setVisibility(View.GONE);
        canswer.setVisibility(View.GONE);

        AllQuizObjClass aqoc=new AllQuizObjClass();

        // Codes 1 to 4 and 6 to 8 each pick a topic. Any other value, such as "5", leaves
        // questionList empty, so no question is shown at start.
        if(subject.equals("1")){
            questionList=aqoc.getSpaceQuiz();

        }else if(subject.equals("2")){
            questionList=aqoc.getMoonDay();

        }else if(subject.equals("3")){
            questionList=aqoc.getIndependencequiz();

        }else if(subject.equals("4")){
            questionList=aqoc.getGandhiquiz();

        }else if(subject.equals("6")){
            questionList=aqoc.getBasheerQuiz();

        }else if(subject.equals("7")){
            questionList=aqoc.getKeralaQuiz();
        }
        else if(subject.equals("8")){
            questionList=aqoc.getNehruQuiz();
        }
        // Shuffles in place, so each visit starts in a different order; shuffling an empty list
        // does nothing.
        Collections.shuffle(questionList);

        if(questionList.size()>0){
            setQuestion();

        }

        // The order matters. enableButtons hides Next again, setQuestion loads the index that the
        // answer tap already advanced, and resetPageParams clears the green or red left by the
        // last tap. The fade plays on the same layout as bgview.
        next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                adcount++;
                enableButtons();
                setQuestion();
                resetPageParams();
                YoYo.with(Techniques.FadeIn)
                        .duration(700)
                        .repeat(0)
                        .playOn(findViewById(R.id.lineralayout));

            }
        });

        answer1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // Runs for 700 ms, and repeat(1) asks for one more run after the first.
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer1));

                // setNextQuestion disables all four answers, so each question accepts at most one
                // tap and currentIndex rises by one per question.
                currentIndex++;
                setNextQuestion();
                // Only the tapped button is coloured. When the tap is wrong, the right option
                // stays grey and appears only in the canswer line.
                if(answer1.getText().toString().equals(correctAnswer)){
                    answer1.setBackgroundColor(Color.GREEN);
                }else {
                    answer1.setBackgroundColor(Color.RED);
                }
            }
        });

        answer2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer2));

                currentIndex++;
                setNextQuestion();
                if(answer2.getText().toString().equals(correctAnswer)){
                    answer2.setBackgroundColor(Color.GREEN);
                }else {
                    answer2.setBackgroundColor(Color.RED);
                }
            }
        });

        answer3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer3));
                currentIndex++;
                setNextQuestion();
                if(answer3.getText().toString().equals(correctAnswer)){
                    answer3.setBackgroundColor(Color.GREEN);
                }else {
                    answer3.setBackgroundColor(Color.RED);
                }
            }
        });

        answer4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                YoYo.with(Techniques.Tada)
                        .duration(700)
                        .repeat(1)
                        .playOn(findViewById(R.id.answer4));

                currentIndex++;
                setNextQuestion();
                if(answer4.getText().toString().equals(correctAnswer)){
                    answer4.setBackgroundColor(Color.GREEN);
                }else {
                    answer4.setBackgroundColor(Color.RED);
                }
            }
        });


        // An empty listener still makes bgview clickable, so taps on the background are taken by
        // it and have no effect.
        bgview.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            }
        });
    }

    /**
     * Refreshes qCount from the list on every call. When currentIndex has run past the end, the
     * index returns to 0, the list is reshuffled and the method calls itself once; a size above 0
     * guarantees index 0 is in range, so the recursion stops there. With 10 questions, the tenth
     * answer sets currentIndex to 10, and the next Next tap starts a new round, which may open
     * with the question just answered.
     */
    public void setQuestion(){

        qCount=questionList.size();
        Log.d("h1", String.valueOf(qCount));
        Log.d("h1", String.valueOf(currentIndex));
        if(qCount>0){
            if(currentIndex<questionList.size()){

                scrlview.setVisibility(View.VISIBLE);


                questionTextview.setText(questionList.get(currentIndex).question);
                correctAnswer =questionList.get(currentIndex).correct;

                canswer.setText("Correct answer : "+questionList.get(currentIndex).correct);

                // Arrays.asList wraps this array without copying, so shuffling the list reorders
                // the array as well, and toArray writes into the same array because the sizes
                // match. The right answer therefore lands on a different button each time.
                String[] array = {
                        questionList.get(currentIndex).ans1,
                        questionList.get(currentIndex).ans2,
                        questionList.get(currentIndex).ans3,
                        questionList.get(currentIndex).ans4};

                List<String> list = Arrays.asList(array);
                Collections.shuffle(list);
                list.toArray(array);

                System.out.println(Arrays.toString(array));


                answer1.setText(list.get(0));
                answer2.setText(list.get(1));
                answer3.setText(list.get(2));
                answer4.setText(list.get(3));
            }else {
                currentIndex=0;
                Collections.shuffle(questionList);
                setQuestion();
            }
        }else {
            // Reached when the list is empty and Next is pressed, which can follow a tap on an
            // answer button that never received a question.
            Toast.makeText(this,"Questions are not available",Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Changes background colour only; enabled state is left to enableButtons and desableButtons.
     */
    public void resetPageParams(){

        answer1.setBackgroundColor(Color.LTGRAY);
        answer2.setBackgroundColor(Color.LTGRAY);
        answer3.setBackgroundColor(Color.LTGRAY);
        answer4.setBackgroundColor(Color.LTGRAY);


    }

    /**
     * Locks the answers after a tap and reveals Next and the correct answer; enableButtons undoes
     * exactly these six changes.
     */
    public void desableButtons() {

        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);
        next.setVisibility(View.VISIBLE);
        canswer.setVisibility(View.VISIBLE);

    }

    public void enableButtons(){
        answer1.setEnabled(true);
        answer2.setEnabled(true);
        answer3.setEnabled(true);
        answer4.setEnabled(true);
        next.setVisibility(View.GONE);
        canswer.setVisibility(View.GONE);
    }

    /**
     * Every answer handler calls this after currentIndex++ and before colouring its button, which
     * moves the screen into the answered state through desableButtons.
     */
    public void setNextQuestion(){
        desableButtons();

        final Handler handler=new Handler();
        handler.postDelayed(new Runnable(){

            @Override
            public void run() {

            }
        },3000);

    }
}
