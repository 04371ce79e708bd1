/*
 * Passes the "warp" key and eight floats to FamilyFilter; Type70Filter repeats them with the fifth
 * value negated.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * BULGE: Warp family, centre pushed out.
 */
public class Type69Filter extends FamilyFilter {
    public Type69Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.5f, 0f, 0.5f, 0f, 0f, 0f);
    }
}
