package com.velmetia.sasthracheppuapp.Models;

/**
 * One USS question from the backend, stored in questionList.
 */
public class Question {

    /**
     * Gson matches JSON keys to these field names, so renaming breaks parsing.
     */
    public String question,wrong1,wrong2,wrong3,correctAnswer;
}
