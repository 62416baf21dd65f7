/*
 * Shows the TECH title and its about text in the same view ids AboutApp uses for its "tech" page,
 * hides the action bar, and on API 23 and above requests storage read and write permissions when
 * read is not granted.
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

public class AboutTech extends AppCompatActivity {
    TextView titles,content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tech);
        getSupportActionBar().hide();
        content = findViewById(R.id.content);
        titles = findViewById(R.id.titles);
        titles.setText("About TECH");
        content.setText(R.string.about2);

        // Runtime permission prompts exist from API 23 on; below that, the manifest grants apply
        // and this branch is skipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (!checkIfAlreadyhavePermission()) {
                requestForSpecificPermission();
            }
        }
    }
    /**
     * Request code 101 tags the result callback for this request.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 101);
    }
    private boolean checkIfAlreadyhavePermission() {

        int info = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (info == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;
        }
    }
}
