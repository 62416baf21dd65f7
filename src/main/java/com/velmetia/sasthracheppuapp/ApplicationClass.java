/*
 * Application subclass whose onCreate adds nothing to the base startup.
 */
package com.velmetia.sasthracheppuapp;

import android.app.Application;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
