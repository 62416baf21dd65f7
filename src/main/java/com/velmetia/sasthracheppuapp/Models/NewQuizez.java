/*
 * One entry of AppModel.new_quizList; Gson fills it through the empty constructor, taking the
 * field names as the JSON keys.
 */
package com.velmetia.sasthracheppuapp.Models;

public class NewQuizez {

    public String q_id,q_name,q_details,q_time;

    public NewQuizez(){

    }

    public NewQuizez(String q_id, String q_name, String q_details, String q_time) {

        this.q_id = q_id;
        this.q_name = q_name;
        this.q_details = q_details;
        this.q_time = q_time;
    }




}
