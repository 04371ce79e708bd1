/*
 * Passes the "glow" key and eight fixed floats to FamilyFilter; the class has no other members or
 * state.
 */
package app.photo.editor.gl.filter.extra;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * GLOW: Glow family, highlights glow.
 */
public class Type86Filter extends FamilyFilter {
    public Type86Filter(Context context) {
        super(context, "glow", 0.6f, 0.8f, 6f, 1f, 1f, 1f, 0f, 0f);
    }
}
