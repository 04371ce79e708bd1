/*
 * Builds the WARM preset as a basic-family filter with fixed settings.
 */
package app.photo.editor.gl.filter.preset;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * WARM: Basic family, warmer white balance.
 */
public class Type65Filter extends FamilyFilter {
    public Type65Filter(Context context) {
        // Brightness 0.02 and saturation 1.1 with neutral contrast and gamma; the 0.6 is the value
        // COOL sets to -0.6.
        super(context, "basic", 0.02f, 1f, 1.1f, 1f, 0.6f, 0f, 0f);
    }
}
