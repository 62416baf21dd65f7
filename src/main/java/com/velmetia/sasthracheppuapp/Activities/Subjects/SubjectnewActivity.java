/*
 * Reads the subjects of one class once from Firebase and lists their names; tapping a row starts
 * ChaptersnewActivity with that subject's key. Keys and names are added to two parallel lists in
 * the same loop, so one position indexes both. The "classId" extra must be present, as it names
 * the node to read.
 */
package com.velmetia.sasthracheppuapp.Activities.Subjects;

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
import com.velmetia.sasthracheppuapp.Activities.Chapters.ChaptersnewActivity;
import com.velmetia.sasthracheppuapp.R;

import java.util.ArrayList;

/**
 * Lists the subjects of the class in the "classId" extra, read from the Firebase node
 * Subjects/classId whose keys are subject ids and values subject names. A tap opens that subject's
 * chapters.
 */
public class SubjectnewActivity extends AppCompatActivity {

    ListView list;
    /**
     * subjectIds.get(i) is the key of the subject shown at row i from subjectNames.
     */
    ArrayList<String> subjectIds = new ArrayList<String>();
    ArrayList<String> subjectNames = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getSupportActionBar().hide();

        list = findViewById(R.id.list);
        FirebaseDatabase.getInstance().getReference().child("Subjects").child(getIntent().getStringExtra("classId"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                subjectIds.clear();
                subjectNames.clear();
                // Children come in key order: with keys "501" to "505", row 0 holds 501 and row 3
                // holds 504.
                for (DataSnapshot ds : snapshot.getChildren()) {
                    subjectIds.add(ds.getKey());
                    // Each value is read as a String and shown as the row text; the key, not this
                    // name, is what later selects the chapters.
                    subjectNames.add(ds.getValue(String.class));
                }
                list.setAdapter(new ArrayAdapter<String>(SubjectnewActivity.this, android.R.layout.simple_list_item_1, subjectNames));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(SubjectnewActivity.this, "Opsss..Cant fetch Data..Try Again Later..", Toast.LENGTH_LONG).show();
            }
        });
        // No row exists to tap until the data callback sets the adapter, so a position always has
        // a matching key.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SubjectnewActivity.this, ChaptersnewActivity.class);
                // ChaptersnewActivity reads Chapters/<this key>, so a subject's key here must
                // match its node under Chapters.
                intent.putExtra("subjectId", subjectIds.get(position));
                startActivity(intent);
            }
        });
    }
}
