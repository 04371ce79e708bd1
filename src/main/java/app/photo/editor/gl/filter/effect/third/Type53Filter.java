package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * POSTER: Sketch family, three levels per channel.
 */
public class Type53Filter extends FamilyFilter {
    public Type53Filter(Context context) {
        super(context, "sketch", 1f, 0.5f, 1f, 3f, 0f, 0f, 0f, 0f);
    }
}
