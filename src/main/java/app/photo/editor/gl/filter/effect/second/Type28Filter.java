package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * TEAL_ORANGE: Tone family, teal shadows, orange highlights.
 */
public class Type28Filter extends FamilyFilter {
    public Type28Filter(Context context) {
        super(context, "tone", 0f, 0.25f, 0.3f, 1f, 0.7f, 0.4f, 0.45f, 0f);
    }
}
