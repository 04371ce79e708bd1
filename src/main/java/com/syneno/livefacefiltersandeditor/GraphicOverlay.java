package com.syneno.livefacefiltersandeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view over the camera preview that draws one graphic per tracked face. Faces come in preview
 * pixels; the scale factors map them onto this view, and a front camera's x is mirrored by the
 * graphics (facing 1).
 */
public class GraphicOverlay extends View {
    public int facing;
    public float widthScaleFactor = 1.0f, heightScaleFactor = 1.0f;
    private int previewWidth, previewHeight;
    private final Set<Graphic> graphics = new HashSet<>();

    /** One drawing on the overlay; scaleX and scaleY turn preview pixels into view pixels. */
    public abstract static class Graphic {
        public final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScaleFactor;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Graphic graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        synchronized (graphics) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /** The size of the frames the faces are found in, and the camera's facing. */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.facing = facing;
        updateScale();
        postInvalidate();
    }

    private void updateScale() {
        if (previewWidth > 0 && previewHeight > 0 && getWidth() > 0) {
            widthScaleFactor = getWidth() / (float) previewWidth;
            heightScaleFactor = getHeight() / (float) previewHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateScale();
        synchronized (graphics) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
