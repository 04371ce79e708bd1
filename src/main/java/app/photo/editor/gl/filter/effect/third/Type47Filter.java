package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * COMIC: Sketch family, fewer colours, bold outlines.
 */
public class Type47Filter extends FamilyFilter {
    public Type47Filter(Context context) {
        super(context, "sketch", 4f, 0.3f, 1f, 4f, 0f, 0f, 0f, 0f);
    }
}
