package app.overlay.model;

import android.view.MotionEvent;

/**
 * Interface TouchListener
 * Responsabilidade: Recebe eventos de toque
 */
public interface TouchListener {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void onTouch(MotionEvent motionEvent);
}
