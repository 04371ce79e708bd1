package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * OPPOSITE: Colour family, every hue swapped for its opposite.
 */
public class Type10Filter extends FamilyFilter {
    public Type10Filter(Context context) {
        super(context, "color", 180f, 1f, 1f, 1f, 1f, 0f, 1f, 0f);
    }
}
