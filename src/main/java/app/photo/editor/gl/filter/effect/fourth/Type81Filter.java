package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * KALEIDO: Warp family, swirled and mirrored four ways.
 */
public class Type81Filter extends FamilyFilter {
    public Type81Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.5f, 1.5f, 0f, 0f, 0f, 3f);
    }
}
