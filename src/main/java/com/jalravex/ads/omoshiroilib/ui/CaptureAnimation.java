/*
 * Draws a white layer whose alpha drops linearly from full to zero over DURATION ms, asking for a
 * redraw on every animation frame until the time is up, then marks itself finished and leaves the
 * layout.
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The white flash over the preview when a picture is taken: it fades out over DURATION ms from
 * startTime, then hides itself.
 */
public class CaptureAnimation extends View {
    public static final long DURATION = 300L;
    public final int initialState = 0;
    public final int finishedState = 1;
    /**
     * Starts finished, so onDraw draws nothing until animatedState is set to initialState together
     * with a fresh startTime.
     */
    public final AtomicInteger animatedState = new AtomicInteger(finishedState);
    public long startTime;

    public CaptureAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (animatedState.get() != initialState) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        if (elapsed >= DURATION) {
            animatedState.set(finishedState);
            setVisibility(View.GONE);
            return;
        }
        // At 150 ms elapsed the alpha is 255 * 150 / 300 = 127; at 0 ms it is fully opaque.
        canvas.drawColor(Color.argb((int) (255 * (DURATION - elapsed) / DURATION), 255, 255, 255));
        postInvalidateOnAnimation();
    }
}
