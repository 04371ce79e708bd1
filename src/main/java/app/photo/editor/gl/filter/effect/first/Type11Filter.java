package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MONO: Colour family, plain black and white.
 */
public class Type11Filter extends FamilyFilter {
    public Type11Filter(Context context) {
        super(context, "color", 0f, 0f, 1f, 1f, 1f, 0f, 1f, 0f);
    }
}
