/*
 * A "color" preset for FamilyFilter whose eight floats differ from Type11Filter's only in the
 * second and seventh.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * FADED: Colour family, half the saturation.
 */
public class Type16Filter extends FamilyFilter {
    public Type16Filter(Context context) {
        super(context, "color", 0f, 0.5f, 1f, 1f, 1f, 0f, 0.95f, 0f);
    }
}
