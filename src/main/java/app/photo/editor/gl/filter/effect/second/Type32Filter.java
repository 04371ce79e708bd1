/*
 * Configures FamilyFilter with the "tone" key and eight fixed floats; changing the look means
 * editing these literals.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * POLAROID: Tone family, instant print.
 */
public class Type32Filter extends FamilyFilter {
    public Type32Filter(Context context) {
        super(context, "tone", 0.15f, 0.2f, 0.25f, 1f, 0.95f, 0.85f, 0.35f, 0.12f);
    }
}
