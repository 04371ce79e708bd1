/* Stand-in for the Firebase Realtime Database, a server that can't be had here: the tree is read from the
 * JSON file named by the system property firebase.database.file, at each read. */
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
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }

    /** Reads the tree, walks this path and answers once on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
            JsonElement node;
            try (Reader reader = new FileReader(file)) {
                node = JsonParser.parseReader(reader);
            } catch (Exception e) {
                DatabaseError error = new DatabaseError(DatabaseError.DISCONNECTED, "Can't read " + file + ": " + e);
                main.post(() -> listener.onCancelled(error));
                return;
            }
            for (String key : path.split("/")) {
                if (key.isEmpty()) {
                    continue;
                }
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            main.post(() -> listener.onDataChange(snapshot));
        }).start();
    }
}
