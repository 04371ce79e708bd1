/*
 * Passes the "tone" family key and eight literal floats to FamilyFilter; every instance gets
 * identical values.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * FOREST: Tone family, green duotone.
 */
public class Type41Filter extends FamilyFilter {
    public Type41Filter(Context context) {
        super(context, "tone", 0f, 0.15f, 0.05f, 0.85f, 1f, 0.75f, 0.6f, 0f);
    }
}
