/*
 * Reads a subject's chapters once from Firebase, keeps each chapter as a Links object beside its
 * title, and shows the titles in a plain list. The data callback fills two parallel lists and only
 * then sets the adapter. The tap listener is set before any data arrives and reads the chapter at
 * the tapped position. The "subjectId" extra must be present, because it names the node to read.
 */
package com.velmetia.sasthracheppuapp.Activities.Chapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.velmetia.sasthracheppuapp.Models.Links;
import com.velmetia.sasthracheppuapp.PdfActivity.Pdfctivity;
import com.velmetia.sasthracheppuapp.R;

import java.util.ArrayList;

/**
 * Lists the chapters of the subject in the "subjectId" extra, read from the Firebase node
 * Chapters/subjectId, each a title and a PDF url. A tap opens Pdfctivity for that chapter.
 */
public class ChaptersnewActivity extends AppCompatActivity {

    ListView list;
    /**
     * Parallel to titles: index i of both lists is the same chapter, so a row's position picks its
     * url and title here.
     */
    ArrayList<Links> chapters = new ArrayList<Links>();
    ArrayList<String> titles = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getSupportActionBar().hide();

        list = findViewById(R.id.list);
        // A single-value listener reads the node once, so later changes in Firebase do not refresh
        // the list.
        FirebaseDatabase.getInstance().getReference().child("Chapters").child(getIntent().getStringExtra("subjectId"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                chapters.clear();
                titles.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // Each child is mapped onto Links by its keys title and url, through the
                    // no-argument constructor of Links.
                    Links chapter = ds.getValue(Links.class);
                    chapters.add(chapter);
                    titles.add(chapter.title);
                }
                list.setAdapter(new ArrayAdapter<String>(ChaptersnewActivity.this, android.R.layout.simple_list_item_1, titles));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a read failure the lists stay empty and no adapter is set, so there are no
                // rows to tap.
                Toast.makeText(ChaptersnewActivity.this, "Opsss..Cant fetch Data..Try Again Later..", Toast.LENGTH_LONG).show();
            }
        });
        // Set right after the request, while the read is still pending; taps can only happen once
        // the adapter has rows, and by then chapters is filled.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChaptersnewActivity.this, Pdfctivity.class);
                intent.putExtra("url", chapters.get(position).url);
                intent.putExtra("title", chapters.get(position).title);
                startActivity(intent);
            }
        });
    }
}
