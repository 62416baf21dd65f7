// Stand-in for Cloud Firestore (not served here).
package com.google.firebase.firestore;

import com.google.firebase.database.DatabaseReference;

/**
 * Unlike Firestore, document() here never rejects a null or malformed path.
 */
public class CollectionReference {
    private final DatabaseReference reference;

    CollectionReference(DatabaseReference reference) {
        this.reference = reference;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(reference.child(documentPath));
    }
}
