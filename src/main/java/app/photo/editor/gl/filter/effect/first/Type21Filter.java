package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SOLAR: Colour family, part-inverted with warm hues.
 */
public class Type21Filter extends FamilyFilter {
    public Type21Filter(Context context) {
        super(context, "color", 45f, 1.2f, 1f, 0.8f, 0.3f, 0.2f, 1f, 0.35f);
    }
}
