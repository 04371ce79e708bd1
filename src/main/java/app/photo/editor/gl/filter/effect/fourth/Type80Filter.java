package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * DRIFT: Warp family, light swirl on waves.
 */
public class Type80Filter extends FamilyFilter {
    public Type80Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.5f, 1f, 0f, 0.01f, 15f, 0f);
    }
}
