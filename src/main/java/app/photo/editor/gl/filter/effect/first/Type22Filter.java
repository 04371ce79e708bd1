package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * NEON: Colour family, hues turned three quarters, oversaturated.
 */
public class Type22Filter extends FamilyFilter {
    public Type22Filter(Context context) {
        super(context, "color", 270f, 1.6f, 1f, 1f, 1f, 0f, 1.1f, 0f);
    }
}
