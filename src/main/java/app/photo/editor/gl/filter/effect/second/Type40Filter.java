package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * PLATINUM: Tone family, soft neutral black and white.
 */
public class Type40Filter extends FamilyFilter {
    public Type40Filter(Context context) {
        super(context, "tone", 0.1f, 0.1f, 0.12f, 1f, 1f, 0.97f, 1f, 0.08f);
    }
}
