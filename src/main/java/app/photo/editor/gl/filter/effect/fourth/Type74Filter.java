/*
 * A "warp" preset whose only nonzero floats are the first two and the last; Type75Filter differs
 * only in that last value.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MIRROR_LEFT: Warp family, left half mirrored.
 */
public class Type74Filter extends FamilyFilter {
    public Type74Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0f, 0f, 0f, 0f, 0f, 1f);
    }
}
