/* Stand-in for Google Mobile Vision's Tracker (play-services-vision is not served here): follows one detected item,
   a face, from the frame it appears in (onNewItem, then onUpdate) through each frame it is still in (onUpdate) to the
   first frame without it (onDone). FaceDetector.receiveFaces calls these. */
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(T item) {
    }

    public void onDone() {
    }
}
