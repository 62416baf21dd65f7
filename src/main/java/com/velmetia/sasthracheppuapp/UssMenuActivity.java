/*
 * Menu that opens QuizActivity for Basic Science in English or Malayalam medium. It passes subject
 * and medium strings that QuizActivity maps to its stored position keys. A toast warns when
 * AppModel reports no network, but the tiles still work. One Intent serves both tiles, and each
 * click overwrites both extras before starting it, so an earlier choice does not carry over.
 */
package com.velmetia.sasthracheppuapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmetia.sasthracheppuapp.Models.AppModel;

public class UssMenuActivity extends AppCompatActivity {

    LinearLayout bsEnglish, bsMalayalam;
    Intent in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uss_menu);
        getSupportActionBar().hide();

        in = new Intent(UssMenuActivity.this, QuizActivity.class);

        if (!AppModel.sharedInstance.isNetworkAvailable(getApplicationContext())) {
            Toast toast = Toast.makeText(UssMenuActivity.this, "\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.", Toast.LENGTH_LONG);
            toast.show();
        }

        bsEnglish = findViewById(R.id.bsEnglish);
        bsMalayalam = findViewById(R.id.bsMalayalam);

        bsEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These strings must match exactly what QuizActivity compares; otherwise it finds
                // no position key and stays at position 0.
                in.putExtra("subject", "Basic Science");
                in.putExtra("medium", "English");
                startActivity(in);
            }
        });
        bsMalayalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                in.putExtra("subject", "Basic Science");
                in.putExtra("medium", "Malayalam");
                startActivity(in);
            }
        });
        setSharedPref();
    }

    public void setSharedPref() {
        SharedPreferences sharedPref = getSharedPreferences("sasthraPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.commit();
    }
}
