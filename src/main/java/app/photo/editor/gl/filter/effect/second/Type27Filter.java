/*
 * Forwards the Context with the "tone" key and eight fixed floats to FamilyFilter; there is no
 * other code.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CYANOTYPE: Tone family, blue print.
 */
public class Type27Filter extends FamilyFilter {
    public Type27Filter(Context context) {
        super(context, "tone", 0f, 0.1f, 0.3f, 0.8f, 0.95f, 1f, 0.9f, 0f);
    }
}
