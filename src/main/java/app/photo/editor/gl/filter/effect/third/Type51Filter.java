package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * COLOR_PENCIL: Sketch family, pencil over pale colour.
 */
public class Type51Filter extends FamilyFilter {
    public Type51Filter(Context context) {
        super(context, "sketch", 3f, 0.1f, 0.5f, 0f, 0.2f, 0.2f, 0.2f, 0f);
    }
}
