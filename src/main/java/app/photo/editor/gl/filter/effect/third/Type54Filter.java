package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CRAYON: Sketch family, waxy colours, red-brown lines.
 */
public class Type54Filter extends FamilyFilter {
    public Type54Filter(Context context) {
        super(context, "sketch", 2f, 0.15f, 0.7f, 5f, 0.3f, 0.1f, 0.1f, 0f);
    }
}
