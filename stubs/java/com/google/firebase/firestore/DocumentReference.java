// Stand-in for Cloud Firestore (not served here): get() reads the document's node and completes a
// play-services Task with it, or fails the Task when the data can't be read.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class DocumentReference {
    private final DatabaseReference reference;

    DocumentReference(DatabaseReference reference) {
        this.reference = reference;
    }

    public Task<DocumentSnapshot> get() {
        final TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                source.setResult(new DocumentSnapshot(snapshot));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                source.setException(new Exception("The data could not be read"));
            }
        });
        return source.getTask();
    }
}
