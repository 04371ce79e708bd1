/*
 * Sends the "warp" key and eight floats to FamilyFilter; after the first two, only the sixth and
 * seventh are nonzero.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * WAVE: Warp family, slow waves.
 */
public class Type72Filter extends FamilyFilter {
    public Type72Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0f, 0f, 0f, 0.02f, 20f, 0f);
    }
}
