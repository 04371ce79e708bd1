/*
 * Only a constructor: it forwards the Context, the "color" key and eight literal floats to
 * FamilyFilter.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CORAL: Colour family, red-orange cast.
 */
public class Type8Filter extends FamilyFilter {
    public Type8Filter(Context context) {
        super(context, "color", 0f, 1.1f, 1f, 0.5f, 0.4f, 0.3f, 1f, 0f);
    }
}
