/* Stand-in for Google Mobile Vision's Detector (play-services-vision is not served here): only the members the app
   calls. It is handed camera frames (receiveFrame) and hands what is found in each, by id, to its processor. It finds
   nothing itself: a subclass is told what is in the frame last received (FaceDetector.receiveFaces, stand-in only). */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    /** What was found in one frame, by id. */
    public static class Detections<T> {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    private Processor<T> processor;
    private Frame frame;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** The frame to look at now; it replaces one not looked at yet. */
    public synchronized void receiveFrame(Frame frame) {
        this.frame = frame;
    }

    /** What is in the frame last received goes to the processor; with no frame received, nothing was looked at. */
    protected synchronized void found(SparseArray<T> items) {
        if (frame != null && processor != null) {
            frame = null;
            processor.receiveDetections(new Detections<>(items));
        }
    }

    /** Ends what the processor follows and drops it: frames after this reach no processor. */
    public synchronized void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }
}
