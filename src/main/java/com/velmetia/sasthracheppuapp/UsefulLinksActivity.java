/*
 * Lists the "Links" records from Firebase Realtime Database in a RecyclerView and rebuilds the
 * adapter on every change to that node. The value listener is registered in onCreate, and the
 * returned reference is kept so onDestroy can remove it and updates stop with the screen. On API
 * 23 and above it also requests external storage read and write permission when read access is not
 * yet granted.
 */
package com.velmetia.sasthracheppuapp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetia.sasthracheppuapp.Adapters.LinksAdapter;
import com.velmetia.sasthracheppuapp.Models.Links;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class UsefulLinksActivity extends AppCompatActivity {

    RecyclerView paper_recyclerview;
    DatabaseReference references;
    ArrayList<Links> list;
    /**
     * Kept so that onDestroy removes exactly the listener that was added.
     */
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_links);

        getSupportActionBar().hide();

        list = new ArrayList<Links>();
        paper_recyclerview = findViewById(R.id.paper_recyclerview);
        references = FirebaseDatabase.getInstance().getReference().child("Links");
        // keepSynced keeps a local copy of the node in sync, so the list can come from cache when
        // offline.
        references.keepSynced(true);
        listener = references.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Clearing first makes each snapshot replace the list instead of appending
                // duplicates of earlier entries.
                list.clear();

                for (DataSnapshot ds : snapshot.getChildren()) {
                    // Firebase maps each child onto the Links class by its field names.
                    Links links = ds.getValue(Links.class);
                    list.add(links);
                }
                loadData();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(UsefulLinksActivity.this, "Opsss..Cant fetch Data..Try Again Later..", Toast.LENGTH_LONG).show();
            }
        });

        // Above LOLLIPOP_MR1 means API 23 or later, where dangerous permissions must be requested
        // at runtime.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)

            if (!checkIfAlreadyhavePermission())
            {
                requestForSpecificPermission();
            }
    }

    @Override
    protected void onDestroy() {
        references.removeEventListener(listener);
        super.onDestroy();
    }

    /**
     * Copies the list into an array because LinksAdapter takes an array, and installs a new
     * adapter on every data change.
     */
    public void loadData() {

        Links[] links = new Links[list.size()];
        links = list.toArray(links);
        LinksAdapter listadapter = new LinksAdapter(links);
        paper_recyclerview.setHasFixedSize(true);
        paper_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        paper_recyclerview.setAdapter(listadapter);
    }

    /**
     * Requests both storage permissions together under request code 101.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                101);
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE, so once read is granted the request for both is skipped.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

}
