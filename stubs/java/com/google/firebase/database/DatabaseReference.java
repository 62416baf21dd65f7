// Stand-in for Firebase Realtime Database (not served here): a path into the JSON tree of the file
// named by the system property "firebase.data".
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Hands the node's current data to the listener on the main thread; a file that can't be read
     * reaches onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement node;
                try (Reader reader = new FileReader(System.getProperty("firebase.data"))) {
                    node = new JsonParser().parse(reader);
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                String key = null;
                for (String part : path.substring(1).split("/")) {
                    key = part;
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
                }
                listener.onDataChange(new DataSnapshot(key, node));
            }
        });
        return listener;
    }
}
