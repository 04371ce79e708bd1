/*
 * Passes the "color" family key and eight constant floats to FamilyFilter and declares nothing
 * beyond this constructor.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * AMBER: Colour family, orange cast.
 */
public class Type5Filter extends FamilyFilter {
    public Type5Filter(Context context) {
        super(context, "color", 0f, 1f, 1f, 0.7f, 0.2f, 0.3f, 1.05f, 0f);
    }
}
