/* Stand-in for StyleImageView (not served here): only the members the app calls. updateStyle() applies the
 * saturation, contrast and brightness to the drawn image through a colour matrix. */
package it.chengdazhi.styleimageview;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StyleImageView extends ImageView {
    private float saturation = 1f;
    private float contrast = 1f;
    private int brightness = 0;

    public StyleImageView(Context context) {
        super(context);
    }

    public StyleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app sets only mode 0, the plain adjustments with no preset style. */
    public StyleImageView setMode(int mode) {
        return this;
    }

    public StyleImageView setSaturation(float saturation) {
        this.saturation = saturation;
        return this;
    }

    public StyleImageView setContrast(float contrast) {
        this.contrast = contrast;
        return this;
    }

    /** An offset added to each colour channel, -255..255. */
    public StyleImageView setBrightness(int brightness) {
        this.brightness = brightness;
        return this;
    }

    public float getContrast() {
        return contrast;
    }

    public int getBrightness() {
        return brightness;
    }

    public void updateStyle() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float offset = 128f * (1f - contrast) + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
