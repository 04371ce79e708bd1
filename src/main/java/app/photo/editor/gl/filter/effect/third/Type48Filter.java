package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CHALKBOARD: Sketch family, white lines on black.
 */
public class Type48Filter extends FamilyFilter {
    public Type48Filter(Context context) {
        super(context, "sketch", 3f, 0.1f, 0f, 0f, 0.1f, 0.1f, 0.1f, 1f);
    }
}
