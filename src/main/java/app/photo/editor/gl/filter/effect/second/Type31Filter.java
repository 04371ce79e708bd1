package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * LOMO: Tone family, blue shadows, yellow highlights.
 */
public class Type31Filter extends FamilyFilter {
    public Type31Filter(Context context) {
        super(context, "tone", 0.05f, 0f, 0.15f, 1f, 1f, 0.7f, 0.4f, 0f);
    }
}
