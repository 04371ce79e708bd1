/*
 * Hands the Context, the "tone" key and eight constant floats to FamilyFilter; the class adds
 * nothing further.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * COPPER: Tone family, copper duotone.
 */
public class Type39Filter extends FamilyFilter {
    public Type39Filter(Context context) {
        super(context, "tone", 0.1f, 0.03f, 0f, 1f, 0.7f, 0.45f, 0.85f, 0f);
    }
}
