package com.velmetia.sasthracheppuapp.Models;

/**
 * One page of an image slider.
 */
public class SliderItem {

    public String description,imageUrl;

    public SliderItem(String description, String imageUrl) {
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
