/*
 * A "color" preset with no logic of its own; the eight floats go to FamilyFilter in the order
 * written.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * LIME: Colour family, yellow-green cast.
 */
public class Type3Filter extends FamilyFilter {
    public Type3Filter(Context context) {
        super(context, "color", 20f, 1.2f, 0.7f, 1f, 0.4f, 0.2f, 1f, 0f);
    }
}
