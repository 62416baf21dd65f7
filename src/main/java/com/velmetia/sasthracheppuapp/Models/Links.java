package com.velmetia.sasthracheppuapp.Models;

/**
 * One child of the Firebase "Links" node; also one chapter of a subject.
 */
public class Links {

    /**
     * Firebase maps the node's keys to these field names, so renaming breaks reading.
     */
    public String title,url;

    public Links(){

    }
}
