// Stand-in for Firebase Realtime Database (not served here): a local store that reads its tree from
// the JSON file named by the system property "firebase.data".
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
