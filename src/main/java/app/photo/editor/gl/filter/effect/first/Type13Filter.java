/*
 * Hands FamilyFilter the "color" key and eight floats, which match Type10Filter's except the first
 * and last.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * NEGATIVE: Colour family, colour negative.
 */
public class Type13Filter extends FamilyFilter {
    public Type13Filter(Context context) {
        super(context, "color", 0f, 1f, 1f, 1f, 1f, 0f, 1f, 1f);
    }
}
