package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * ELECTRIC: Sketch family, blue lines on black.
 */
public class Type49Filter extends FamilyFilter {
    public Type49Filter(Context context) {
        super(context, "sketch", 3.5f, 0.15f, 0f, 0f, 1f, 0.8f, 0.2f, 1f);
    }
}
