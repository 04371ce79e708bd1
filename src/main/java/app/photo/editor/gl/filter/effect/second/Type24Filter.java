package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * VINTAGE: Tone family, yellowed print with lifted blacks.
 */
public class Type24Filter extends FamilyFilter {
    public Type24Filter(Context context) {
        super(context, "tone", 0.2f, 0.15f, 0.2f, 1f, 0.95f, 0.75f, 0.6f, 0.1f);
    }
}
