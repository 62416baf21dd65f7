// Stand-in for Firebase Realtime Database (not served here): a path into the JSON tree of the file
// named by the system property "firebase.data".
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listening = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Hands the node's current data to the listener on the main thread, unless it is removed first;
     * a file that can't be read reaches onCancelled. The data never changes, so it comes once.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listening.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listening.remove(listener)) {
                    return;
                }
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

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
    }
}
