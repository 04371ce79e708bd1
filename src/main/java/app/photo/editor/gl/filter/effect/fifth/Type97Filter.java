/*
 * Passes the Context, the "light" family key and eight fixed floats straight to FamilyFilter,
 * adding nothing else.
 */
package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * AURORA: Light family, green band across.
 */
public class Type97Filter extends FamilyFilter {
    public Type97Filter(Context context) {
        super(context, "light", 0.6f, 1f, 0.6f, 0.5f, 0.5f, 0.15f, 0.5f, 1f);
    }
}
