/*
 * A "tone" preset: eight literal floats go to FamilyFilter, the first three equal and the last
 * nonzero.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MATTE: Tone family, flat matte finish.
 */
public class Type30Filter extends FamilyFilter {
    public Type30Filter(Context context) {
        super(context, "tone", 0.2f, 0.2f, 0.2f, 0.9f, 0.9f, 0.88f, 0.3f, 0.15f);
    }
}
