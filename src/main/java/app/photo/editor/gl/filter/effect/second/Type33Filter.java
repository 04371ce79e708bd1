/*
 * Only a constructor that passes the Context, the "tone" key and eight literal floats on to
 * FamilyFilter.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CINEMA: Tone family, film grade.
 */
public class Type33Filter extends FamilyFilter {
    public Type33Filter(Context context) {
        super(context, "tone", 0.05f, 0.1f, 0.2f, 0.95f, 0.85f, 0.7f, 0.5f, 0.03f);
    }
}
