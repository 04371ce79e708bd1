package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * OUTLINE: Sketch family, only the strongest edges.
 */
public class Type55Filter extends FamilyFilter {
    public Type55Filter(Context context) {
        super(context, "sketch", 6f, 0.35f, 0f, 0f, 0f, 0f, 0f, 0f);
    }
}
