/*
 * Shows one of three about texts in a shared title and content layout, picked by the "page" string
 * extra of the starting intent, then hides the action bar. On API 23 and above it asks for storage
 * read and write permissions when read access is not yet granted, using two private helpers that
 * only onCreate calls.
 */
package com.velmetia.sasthracheppuapp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AboutApp extends AppCompatActivity {
    String page;
    TextView titles,content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        content = findViewById(R.id.content);
        titles = findViewById(R.id.titles);
        page = getIntent().getStringExtra("page");
        // Values other than "app", "tech" and "team" match no case and leave both views with their
        // layout text.
        switch (page) {
            case "app":
                titles.setText("About Sasthracheppu");
                content.setText(R.string.about1);
                break;
            case "tech":
                titles.setText("About TECH");
                content.setText(R.string.about2);
                break;
            case "team":
                titles.setText("TECH EXECUTIVE COMMITTEE");
                content.setText(R.string.about3);
                break;
        }
        getSupportActionBar().hide();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (!checkIfAlreadyhavePermission()) {
                requestForSpecificPermission();
            }
        }
    }

    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 101);
    }
    /**
     * Looks only at read access, so onCreate skips the request whenever read is granted, whatever
     * the write state is.
     */
    private boolean checkIfAlreadyhavePermission() {

        int info = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (info == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;
        }
    }
}
