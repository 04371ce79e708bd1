/*
 * A GLSurfaceView that keeps a chosen width-to-height ratio, fitting the largest box of that ratio
 * inside the space its parent offers. setSurfaceSize stores the size and ratio, resets the layout
 * to fill the parent and be centred, and requests a layout. onMeasure then shrinks one side to
 * match the ratio.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Allfilter.glessential;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GLRootView extends GLSurfaceView {

    public int height;
    public double aspectRatio;
    public int width;


    public GLRootView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setSurfaceSize(int surfaceWidth, int surfaceHeight) {
        if (surfaceWidth < 0 || surfaceHeight < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.width = surfaceWidth;
        this.height = surfaceHeight;
        // For 1080 by 1920 the ratio is 0.5625. A zero height gives a non-finite ratio, but
        // onMeasure ignores the ratio while either side is zero.
        this.aspectRatio = (double) surfaceWidth / surfaceHeight;
        // The view first fills the parent and is centred. onMeasure then
        // shrinks it to the stored ratio.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Until both sides are set to non-zero values, the view takes the full sizes from the
        // measure specs.
        if (this.width != 0 && this.height != 0) {
            double measuredWidth = widthSize;
            double measuredHeight = heightSize;
            double ratio = this.aspectRatio;
            double scaledWidth = measuredHeight * ratio;
            // With a 1080 by 2000 spec and ratio 0.5625, scaledWidth is 1125, which exceeds 1080,
            // so the height becomes 1920 and the width stays 1080. Otherwise the width shrinks to
            // height times ratio, truncated.
            if (measuredWidth < scaledWidth) {
                heightSize = (int) (measuredWidth / ratio);
            } else {
                widthSize = (int) scaledWidth;
            }
            setMeasuredDimension(widthSize, heightSize);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }
}
