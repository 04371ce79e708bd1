package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * VORTEX: Warp family, swirl into the centre.
 */
public class Type77Filter extends FamilyFilter {
    public Type77Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.6f, 2f, -0.4f, 0f, 0f, 0f);
    }
}
