// Stand-in for Cloud Firestore (not served here): collections and documents are nodes of the same
// local JSON tree as the Realtime Database stand-in.
package com.google.firebase.firestore;

import com.google.firebase.database.FirebaseDatabase;

public class FirebaseFirestore {
    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore();
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(FirebaseDatabase.getInstance().getReference().child(collectionPath));
    }
}
