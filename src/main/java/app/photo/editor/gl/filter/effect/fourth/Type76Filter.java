package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MIRROR_QUAD: Warp family, one quarter mirrored four ways.
 */
public class Type76Filter extends FamilyFilter {
    public Type76Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0f, 0f, 0f, 0f, 0f, 3f);
    }
}
