/*
 * Receives the path of a file that BitmapSaveTask wrote successfully.
 */
package app.camera.util;

public interface SaveCallback {
    void onSaved(String path);
}
