package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SILVER: Colour family, cold bright black and white.
 */
public class Type12Filter extends FamilyFilter {
    public Type12Filter(Context context) {
        super(context, "color", 0f, 0f, 0.85f, 0.9f, 1f, 0.4f, 1.1f, 0f);
    }
}
