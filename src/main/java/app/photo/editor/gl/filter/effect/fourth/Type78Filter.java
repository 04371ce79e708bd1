package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * BUBBLE: Warp family, small bulge low in the frame.
 */
public class Type78Filter extends FamilyFilter {
    public Type78Filter(Context context) {
        super(context, "warp", 0.5f, 0.35f, 0.3f, 0f, 0.7f, 0f, 0f, 0f);
    }
}
