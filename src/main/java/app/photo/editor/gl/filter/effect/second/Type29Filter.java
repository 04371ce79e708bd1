package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * DUSK: Tone family, purple shadows, peach highlights.
 */
public class Type29Filter extends FamilyFilter {
    public Type29Filter(Context context) {
        super(context, "tone", 0.15f, 0.05f, 0.3f, 1f, 0.6f, 0.4f, 0.5f, 0.05f);
    }
}
