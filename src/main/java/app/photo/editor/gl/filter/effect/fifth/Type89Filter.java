package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * FLARE: Light family, bright flare top left.
 */
public class Type89Filter extends FamilyFilter {
    public Type89Filter(Context context) {
        super(context, "light", 1f, 0.9f, 0.7f, 0.2f, 0.8f, 0.35f, 0.9f, 0f);
    }
}
