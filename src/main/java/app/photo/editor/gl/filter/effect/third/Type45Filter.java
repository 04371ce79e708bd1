package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * INK: Sketch family, clean black ink lines.
 */
public class Type45Filter extends FamilyFilter {
    public Type45Filter(Context context) {
        super(context, "sketch", 4f, 0.2f, 0f, 0f, 0f, 0f, 0f, 0f);
    }
}
