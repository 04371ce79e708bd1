/*
 * Builds the COOL preset as a basic-family filter with fixed settings.
 */
package app.photo.editor.gl.filter.preset;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * COOL: Basic family, cooler white balance.
 */
public class Type66Filter extends FamilyFilter {
    public Type66Filter(Context context) {
        // Saturation drops slightly to 0.95, and the -0.6 is the value WARM sets to 0.6.
        super(context, "basic", 0f, 1f, 0.95f, 1f, -0.6f, 0f, 0f);
    }
}
