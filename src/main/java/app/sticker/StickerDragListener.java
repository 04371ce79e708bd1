/*
 * Drags a view by how far the finger has moved on screen since touch-down; dragTarget is told when
 * a drag starts and stops, and decides which touches are resizes instead.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with the finger. A touch that starts in the target's resize corner is left
 * to the resize handle.
 */
public class StickerDragListener implements View.OnTouchListener {
    public boolean dragEnabled;
    public DragTarget dragTarget;
    public float startRawX, startRawY, startX, startY;

    public interface DragTarget {
        void onStartDragging(View view);

        void onStopDragging(View view);

        boolean shouldResize(float x, float y);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!dragEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false lets the view's own touch handling take this touch instead of
                // starting a drag.
                if (dragTarget.shouldResize(event.getX(), event.getY())) {
                    return false;
                }
                // Raw coordinates are screen-based, so they stay stable while the view itself
                // moves under the finger.
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                startX = view.getX();
                startY = view.getY();
                dragTarget.onStartDragging(view);
                break;
            case MotionEvent.ACTION_MOVE:
                // The new position is the start position plus the finger's travel: start 50 with
                // raw 200 moving to 230 gives 80.
                view.setX(startX + event.getRawX() - startRawX);
                view.setY(startY + event.getRawY() - startRawY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTarget.onStopDragging(view);
                break;
        }
        return true;
    }
}
