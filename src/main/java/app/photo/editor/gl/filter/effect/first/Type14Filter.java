package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * GOLD: Colour family, muted colours under a golden tint.
 */
public class Type14Filter extends FamilyFilter {
    public Type14Filter(Context context) {
        super(context, "color", 0f, 0.6f, 1f, 0.85f, 0.4f, 0.5f, 1.1f, 0f);
    }
}
