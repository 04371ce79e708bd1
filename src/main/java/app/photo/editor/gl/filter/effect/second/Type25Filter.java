package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * NOIR: Tone family, hard black and white.
 */
public class Type25Filter extends FamilyFilter {
    public Type25Filter(Context context) {
        super(context, "tone", 0f, 0f, 0f, 0.95f, 0.95f, 0.95f, 1f, 0f);
    }
}
