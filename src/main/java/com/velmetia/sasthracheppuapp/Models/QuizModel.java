package com.velmetia.sasthracheppuapp.Models;

/**
 * One row of the quiz list: its name, image and the id that selects its question set.
 */
public class QuizModel {

    public String name,image,id;

    public QuizModel(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }
}
