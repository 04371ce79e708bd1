/*
 * A "color" preset equal to Type4Filter's arguments with the third and fourth floats swapped,
 * passed to FamilyFilter.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * VIOLET: Colour family, purple cast.
 */
public class Type6Filter extends FamilyFilter {
    public Type6Filter(Context context) {
        super(context, "color", 0f, 1f, 0.6f, 0.3f, 1f, 0.3f, 1f, 0f);
    }
}
