package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * PENCIL: Sketch family, grey pencil lines on white.
 */
public class Type43Filter extends FamilyFilter {
    public Type43Filter(Context context) {
        super(context, "sketch", 3f, 0.1f, 0f, 0f, 0.15f, 0.15f, 0.15f, 0f);
    }
}
