/*
 * A "warp" preset for FamilyFilter; its first two floats and zero fourth match Type69Filter, while
 * the third and fifth are larger.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * FISHEYE: Warp family, wide lens bulge.
 */
public class Type71Filter extends FamilyFilter {
    public Type71Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.75f, 0f, 0.9f, 0f, 0f, 0f);
    }
}
