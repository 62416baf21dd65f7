package com.velmetia.sasthracheppuapp.Models;

/**
 * One question of a local quiz set. correct holds the text of the right answer, equal to one of
 * ans1 to ans4.
 */
public class QuizData {

    public String question,ans1,ans2,ans3,ans4,correct;

    public QuizData(String question, String ans1, String ans2, String ans3, String ans4, String correct) {
        this.question = question;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.ans4 = ans4;
        this.correct = correct;
    }
}
