/*
 * Builds each stroke in path as the finger moves, and on release stores it in paths with a copy of
 * paint at the same index in paints; onDraw replays every stored pair, then the stroke in
 * progress. undonePaths and undonePaints are a second pair of parallel lists, emptied whenever a
 * new stroke starts. canvasBitmap, sized to the view, is drawn beneath the strokes.
 */
package com.syneno.livefacefiltersandeditor.Comman;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Finger painting on a transparent layer. Each finished stroke is kept as a path with a copy of the
 * paint it was drawn with, so the editor can move strokes between the undo and redo lists.
 */
public class DrawingView extends View {
    /**
     * paths and paints must stay the same length, since onDraw reads paints.get(i) for each
     * paths.get(i).
     */
    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<Paint> paints = new ArrayList<>();
    public ArrayList<Path> undonePaths = new ArrayList<>();
    public ArrayList<Paint> undonePaints = new ArrayList<>();
    public Canvas drawCanvas;
    public Bitmap canvasBitmap;
    public Path path = new Path();
    public Paint paint = new Paint();

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setPaintStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero or negative size would make createBitmap throw, so the previous bitmap is kept
        // instead.
        if (w <= 0 || h <= 0) {
            return;
        }
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
        }
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        // The unfinished stroke uses the live paint, so a colour or width change shows on it at
        // once.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke makes the undone ones unreachable.
                undonePaths.clear();
                undonePaints.clear();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                paths.add(path);
                // The paint is copied so later setPaintColor or setPaintStrokeWidth calls leave
                // finished strokes as they were drawn.
                paints.add(new Paint(paint));
                // A fresh path is needed because the stored one is kept by reference; reusing it
                // would extend the saved stroke.
                path = new Path();
                break;
            default:
                // Other actions, such as cancel, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
