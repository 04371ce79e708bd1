package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CARTOON: Sketch family, flat colours with outlines.
 */
public class Type46Filter extends FamilyFilter {
    public Type46Filter(Context context) {
        super(context, "sketch", 3f, 0.25f, 1f, 6f, 0f, 0f, 0f, 0f);
    }
}
