/* Stand-in for Google Mobile Vision's face detector (play-services-vision is not served here, and no served package
   detects faces on both x86 and Arm): it finds no faces in the frames it is handed. Stand-in only: receiveFaces gives
   it the faces that a device's detection module finds in the frame it last received, and they go to its processor as
   that frame's detections. */
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class FaceDetector extends Detector<Face> {
    public static class Builder {
        public Builder(Context context) {
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }

    private FaceDetector() {
    }

    /** Stand-in only: the faces in the frame last received (none: every tracked face is missing from it). */
    public void receiveFaces(Face... faces) {
        SparseArray<Face> items = new SparseArray<>();
        for (Face face : faces) {
            items.put(face.getId(), face);
        }
        found(items);
    }
}
