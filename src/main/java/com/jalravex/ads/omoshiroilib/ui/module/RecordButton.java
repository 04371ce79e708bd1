/*
 * Draws a ring of fixed stroke around a filled disc and, while recording, a progress arc from the
 * top. A press stamps pressTime and, when recordable, starts RecordProgressHandler ticking every
 * 20 ms on the main looper through ProgressUpdater. A release stops the ticks and either reports a
 * tap, if nothing began, or ends the recording. recordState, changed under the button's lock,
 * tells touch code and handler whether the press is undecided (0) or released (2). resetRing
 * derives the resting geometry from the centre and outerRadius set in onSizeChanged.
 */
package com.jalravex.ads.omoshiroilib.ui.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.camera.ui.record.RecordProgressHandler;

/**
 * The shutter: a tap goes to the ClickListener. Where recording is possible, holding it for 500 ms
 * starts a recording through the RecordListener, which RecordProgressHandler draws as a growing
 * ring with a progress arc; letting go, or 10 s of recording, stops it.
 */
public class RecordButton extends View {
    public ClickListener clickListener;
    public RecordListener recordListener;
    public boolean recordable;
    public boolean recording;
    /**
     * 0 from a press until something else happens, 2 once the finger is up; the release path reads
     * and writes it under the button's lock.
     */
    public int recordState;
    public long pressTime;
    public final RecordProgressHandler progressHandler;

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int innerColor = Color.WHITE;
    public final int innerRecordingColor = Color.RED;
    public final int progressColor = Color.parseColor("#FFC107");
    public final float strokeWidth;
    /**
     * strokeWidthGrowth and maxRadiusGrowth are room held free around the ring in onSizeChanged,
     * so a grown ring still fits inside the view.
     */
    public final float strokeWidthGrowth;
    public final float maxRadiusGrowth;
    public final float maxInnerOffset;
    public float centerX, centerY, outerRadius, ringInnerRadius, ringOuterRadius, innerOffset, progressAngle;
    public int currentRadius;
    public RectF progressRect = new RectF();

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 4 * density;
        strokeWidthGrowth = 4 * density;
        maxRadiusGrowth = 10 * density;
        maxInnerOffset = 8 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#CCFFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        // The handler runs on the main looper, so its ticks may touch the view; ProgressUpdater
        // hands it the button.
        progressHandler = new RecordProgressHandler(Looper.getMainLooper(), new ProgressUpdater(this));
        progressHandler.intervalMillis = 20L;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRecordable(boolean recordable) {
        this.recordable = recordable;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2f;
        centerY = h / 2f;
        // Reserves room for the largest growth: an 80 x 80 px view at density 1 gives 40 - 10 - 4
        // - 4 = 22 px.
        outerRadius = Math.min(w, h) / 2f - maxRadiusGrowth - strokeWidth - strokeWidthGrowth;
        resetRing();
    }

    /** Back to the resting look: a thin ring round a white disc. */
    public void resetRing() {
        innerPaint.setColor(innerColor);
        ringPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        // The stroke is centred on outerRadius, so onDraw's mean of the two radii is outerRadius
        // itself.
        ringInnerRadius = outerRadius - strokeWidth / 2;
        ringOuterRadius = outerRadius + strokeWidth / 2;
        progressRect = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        currentRadius = (int) outerRadius;
        innerOffset = 0;
        progressAngle = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, (ringInnerRadius + ringOuterRadius) / 2, ringPaint);
        // The disc sits one stroke width inside the ring: with outerRadius 22 and stroke 4 its
        // radius is 18 minus innerOffset.
        canvas.drawCircle(centerX, centerY, outerRadius - strokeWidth - innerOffset, innerPaint);
        if (recording) {
            // The arc starts at -90 degrees, the top, and sweeps clockwise by progressAngle.
            canvas.drawArc(progressRect, -90, progressAngle, false, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                recordState = 0;
                if (recordable) {
                    progressHandler.running = true;
                    progressHandler.sendEmptyMessage(0);
                }
                // Returning true on down keeps the later up and cancel events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                progressHandler.running = false;
                // Dropping queued tick messages keeps a pending tick from running after the
                // release.
                progressHandler.removeMessages(0);
                boolean click;
                // The lock keeps a start from the handler from slipping in between.
                synchronized (this) {
                    click = recordState == 0;
                    recordState = 2;
                }
                // A cancel never counts as a tap; an up with nothing started is a tap, otherwise a
                // running recording is stopped.
                if (click && event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
                    clickListener.onClick();
                } else if (recording) {
                    stopRecording();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void stopRecording() {
        progressHandler.running = false;
        progressHandler.removeMessages(0);
        // The early return makes repeat calls harmless: the ticks are still stopped, but the
        // listener hears only one stop.
        if (!recording) {
            return;
        }
        recording = false;
        resetRing();
        invalidate();
        if (recordListener != null) {
            recordListener.onRecordStopped();
        }
    }

    /** Hands the button to RecordProgressHandler. */
    public static class ProgressUpdater implements RecordProgressHandler.ProgressListener {
        public final RecordButton button;

        public ProgressUpdater(RecordButton button) {
            this.button = button;
        }
    }

    public interface ClickListener {
        void onClick();
    }

    public interface RecordListener {
        void onRecordStarted();

        void onRecordStopped();
    }
}
