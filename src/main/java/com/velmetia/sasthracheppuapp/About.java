/*
 * Wires the about menu: three views each open AboutApp with a "page" extra of "app", "tech" or
 * "team", and a fourth view opens TechTeamNewActivity with no extras.
 */
package com.velmetia.sasthracheppuapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the about pages: AboutApp's "app", "tech" and "team" pages, and the tech team screen.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().hide();
        openPage(R.id.aboutApp, "app");
        openPage(R.id.aboutTech, "tech");
        openPage(R.id.aboutTeam, "team");
        findViewById(R.id.techTeam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(About.this, TechTeamNewActivity.class));
            }
        });
    }

    /**
     * Gives the view with this id a tap listener that starts AboutApp with page as the "page"
     * extra. page is final so the anonymous listener can capture it, and each tap builds a new
     * intent.
     */
    void openPage(int id, final String page) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(About.this, AboutApp.class);
                intent.putExtra("page", page);
                startActivity(intent);
            }
        });
    }
}
