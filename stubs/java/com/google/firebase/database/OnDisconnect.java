/* Stand-in for the Firebase Realtime Database, a server that can't be had here: the tree is read from the
 * JSON file named by the system property firebase.database.file, at each read. */
package com.google.firebase.database;

/** The handle for writes that the server would make when the client disconnects; none are made here. */
public class OnDisconnect {
}
