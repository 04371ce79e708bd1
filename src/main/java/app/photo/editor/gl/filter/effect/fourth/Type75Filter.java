/*
 * Repeats Type74Filter's "warp" floats but passes 2 instead of 1 as the eighth; Type76Filter
 * passes 3.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MIRROR_TOP: Warp family, top half mirrored.
 */
public class Type75Filter extends FamilyFilter {
    public Type75Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0f, 0f, 0f, 0f, 0f, 2f);
    }
}
