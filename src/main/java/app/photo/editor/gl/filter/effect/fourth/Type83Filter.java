/*
 * A "warp" preset for FamilyFilter with nonzero third, fifth, sixth and seventh floats and zero
 * fourth and eighth.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * JELLY: Warp family, wobbling bulge.
 */
public class Type83Filter extends FamilyFilter {
    public Type83Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.6f, 0f, 0.3f, 0.015f, 10f, 0f);
    }
}
