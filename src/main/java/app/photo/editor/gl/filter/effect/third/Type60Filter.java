package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * WOODCUT: Sketch family, bold cuts, two levels.
 */
public class Type60Filter extends FamilyFilter {
    public Type60Filter(Context context) {
        super(context, "sketch", 5f, 0.4f, 0.2f, 2f, 0.1f, 0.05f, 0f, 0f);
    }
}
