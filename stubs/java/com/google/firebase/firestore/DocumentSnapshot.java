// Stand-in for Cloud Firestore (not served here): the fields of one document.
package com.google.firebase.firestore;

import com.google.firebase.database.DataSnapshot;

import java.util.Map;

public class DocumentSnapshot {
    private final DataSnapshot snapshot;

    DocumentSnapshot(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public Object get(String field) {
        Map<?, ?> fields = snapshot.getValue(Map.class);
        return fields == null ? null : fields.get(field);
    }
}
