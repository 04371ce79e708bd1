/*
 * Builds the HALO preset as a vignette-family filter with eight fixed values.
 */
package app.photo.editor.gl.filter.special;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * HALO: Vignette family, white oval edges.
 */
public class Type85Filter extends FamilyFilter {
    public Type85Filter(Context context) {
        // Matches VIGNETTE's layout, but with 1 in its first three values where VIGNETTE's dark
        // edges use 0.
        super(context, "vignette", 1f, 1f, 1f, 0.4f, 0.9f, 0.7f, 0.5f, 0.05f);
    }
}
