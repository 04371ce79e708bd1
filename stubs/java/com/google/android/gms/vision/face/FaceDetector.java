/* Stand-in for Google Mobile Vision's face detector (play-services-vision is not served here, and no served package
   detects faces on both x86 and Arm): it finds no faces in pictures. The faces of each frame are given to it with
   receiveFaces, and it tracks them by id: a tracker from the factory per new face (onNewItem, onUpdate), onUpdate
   while the face stays, onDone when a frame comes without it or the detector is released. */
package com.google.android.gms.vision.face;

import android.util.SparseArray;

import com.google.android.gms.vision.Tracker;

public class FaceDetector {
    public interface TrackerFactory {
        Tracker<Face> create(Face face);
    }

    private final SparseArray<Tracker<Face>> trackers = new SparseArray<>();
    private TrackerFactory factory;

    public void setTrackerFactory(TrackerFactory factory) {
        this.factory = factory;
    }

    /** The faces seen in one frame (none: every tracked face is lost). */
    public synchronized void receiveFaces(Face... faces) {
        SparseArray<Tracker<Face>> seen = new SparseArray<>();
        for (Face face : faces) {
            Tracker<Face> tracker = trackers.get(face.getId());
            if (tracker == null) {
                tracker = factory.create(face);
                tracker.onNewItem(face.getId(), face);
            }
            tracker.onUpdate(face);
            seen.put(face.getId(), tracker);
            trackers.remove(face.getId());
        }
        release();
        for (int i = 0; i < seen.size(); i++) trackers.put(seen.keyAt(i), seen.valueAt(i));
    }

    /** Ends every tracked face. */
    public synchronized void release() {
        for (int i = 0; i < trackers.size(); i++) trackers.valueAt(i).onDone();
        trackers.clear();
    }
}
