/*
 * Passes the "color" key and eight floats to FamilyFilter; the last five equal Type12Filter's, the
 * first three differ.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * ICE: Colour family, desaturated icy blue.
 */
public class Type18Filter extends FamilyFilter {
    public Type18Filter(Context context) {
        super(context, "color", -20f, 0.6f, 0.7f, 0.9f, 1f, 0.4f, 1.1f, 0f);
    }
}
