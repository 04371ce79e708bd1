/* Stand-in for the Firebase Realtime Database, a server that can't be had here: the tree is read from the
 * JSON file named by the system property firebase.database.file, at each read. */
package com.google.firebase.database;

public class DatabaseError {
    public static final int DISCONNECTED = -4;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
