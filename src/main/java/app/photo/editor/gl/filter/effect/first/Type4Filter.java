/*
 * Gives FamilyFilter the "color" key and eight floats; Type6Filter uses the same values with the
 * third and fourth swapped.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * OCEAN: Colour family, deep blue cast.
 */
public class Type4Filter extends FamilyFilter {
    public Type4Filter(Context context) {
        super(context, "color", 0f, 1f, 0.3f, 0.6f, 1f, 0.3f, 1f, 0f);
    }
}
