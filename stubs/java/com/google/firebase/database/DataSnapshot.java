/* Stand-in for the Firebase Realtime Database, a server that can't be had here: the tree is read from the
 * JSON file named by the system property firebase.database.file, at each read. */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public boolean exists() {
        return node != null && !node.isJsonNull();
    }

    /** Plain Java values as Firebase gives them: String, Boolean, Double, Map or List; null when absent. */
    public Object getValue() {
        return exists() ? new Gson().fromJson(node, Object.class) : null;
    }

    public <T> T getValue(Class<T> valueType) {
        return exists() ? new Gson().fromJson(node, valueType) : null;
    }
}
