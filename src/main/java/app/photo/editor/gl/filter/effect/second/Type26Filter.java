package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SELENIUM: Tone family, purple-toned black and white.
 */
public class Type26Filter extends FamilyFilter {
    public Type26Filter(Context context) {
        super(context, "tone", 0.15f, 0.05f, 0.15f, 0.95f, 0.9f, 0.95f, 0.85f, 0f);
    }
}
