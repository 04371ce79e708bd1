/*
 * A "tone" preset forwarding eight fixed floats to FamilyFilter; its eighth, 0.2, is larger than
 * Type30Filter's 0.15.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * PASTEL: Tone family, light pastel wash.
 */
public class Type38Filter extends FamilyFilter {
    public Type38Filter(Context context) {
        super(context, "tone", 0.4f, 0.35f, 0.45f, 1f, 0.95f, 1f, 0.5f, 0.2f);
    }
}
