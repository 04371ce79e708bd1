/*
 * Single callback through which an implementer receives each MotionEvent.
 */
package app.overlay.model;

import android.view.MotionEvent;

/**
 * Receives touch events.
 */
public interface TouchListener {
    void onTouch(MotionEvent motionEvent);
}
