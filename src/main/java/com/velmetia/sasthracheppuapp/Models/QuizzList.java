/*
 * One entry of AppModel.quizLinkList, deserialized by Gson. It carries a quiz's id, name, section,
 * link and description as plain strings, with getters and setters over public fields.
 */
package com.velmetia.sasthracheppuapp.Models;

public class QuizzList {
    /**
     * Gson matches the JSON keys to these exact field names, so renaming one makes that value
     * arrive as null without any error.
     */
    public String quiz_id,quiz_name,quiz_section,quiz_link,quiz_description;

   public QuizzList(){

   }

    public QuizzList(String quiz_id, String quiz_name, String quiz_section, String quiz_link, String quiz_description) {
        this.quiz_id = quiz_id;
        this.quiz_name = quiz_name;
        this.quiz_section = quiz_section;
        this.quiz_link = quiz_link;
        this.quiz_description = quiz_description;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getQuiz_name() {
        return quiz_name;
    }

    public void setQuiz_name(String quiz_name) {
        this.quiz_name = quiz_name;
    }

    public String getQuiz_section() {
        return quiz_section;
    }

    public void setQuiz_section(String quiz_section) {
        this.quiz_section = quiz_section;
    }

    public String getQuiz_link() {
        return quiz_link;
    }

    public void setQuiz_link(String quiz_link) {
        this.quiz_link = quiz_link;
    }

    public String getQuiz_description() {
        return quiz_description;
    }

    public void setQuiz_description(String quiz_description) {
        this.quiz_description = quiz_description;
    }
}
