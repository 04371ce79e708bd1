package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * GRAFFITI: Sketch family, spray colours, purple lines.
 */
public class Type61Filter extends FamilyFilter {
    public Type61Filter(Context context) {
        super(context, "sketch", 3f, 0.2f, 1f, 3f, 0.1f, 0f, 0.2f, 0f);
    }
}
