package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SWIRL: Warp family, turned round the centre.
 */
public class Type67Filter extends FamilyFilter {
    public Type67Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.5f, 3f, 0f, 0f, 0f, 0f);
    }
}
