/*
 * Passes the "tone" key and eight fixed floats to FamilyFilter and defines no fields or further
 * methods.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MIDNIGHT: Tone family, night blue.
 */
public class Type36Filter extends FamilyFilter {
    public Type36Filter(Context context) {
        super(context, "tone", 0f, 0f, 0.15f, 0.6f, 0.7f, 1f, 0.7f, 0f);
    }
}
