/*
 * Forwards the Context, the "color" key and eight fixed floats to FamilyFilter; tuning means
 * editing these literals.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * ROSE: Colour family, pink cast.
 */
public class Type2Filter extends FamilyFilter {
    public Type2Filter(Context context) {
        super(context, "color", -10f, 1.1f, 1f, 0.6f, 0.7f, 0.25f, 1f, 0f);
    }
}
