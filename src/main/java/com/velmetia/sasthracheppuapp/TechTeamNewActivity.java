/*
 * Shows the tech-team layout as a static screen with the action bar hidden.
 */
package com.velmetia.sasthracheppuapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TechTeamNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_team_new);
        getSupportActionBar().hide();
    }
}
