/*
 * Builds the VIGNETTE preset as a vignette-family filter with eight fixed values.
 */
package app.photo.editor.gl.filter.special;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * VIGNETTE: Vignette family, dark round edges.
 */
public class Type84Filter extends FamilyFilter {
    public Type84Filter(Context context) {
        // The first three values are 0 here, where HALO's white edges use 1.
        super(context, "vignette", 0f, 0f, 0f, 0.35f, 0.85f, 0.8f, 1f, 0f);
    }
}
