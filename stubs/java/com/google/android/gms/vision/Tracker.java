/* Stand-in for Google Mobile Vision's Tracker (play-services-vision is not served here): follows one detected item,
   a face, through the frames: onNewItem in the frame it appears in, onUpdate in each frame it is in, onMissing in each
   frame without it, onDone once it is gone or the detector is released. MultiProcessor calls these. */
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
