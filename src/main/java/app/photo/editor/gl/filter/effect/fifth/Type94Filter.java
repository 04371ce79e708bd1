package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * GOLDEN_HOUR: Light family, gold from the top.
 */
public class Type94Filter extends FamilyFilter {
    public Type94Filter(Context context) {
        super(context, "light", 1f, 0.7f, 0.3f, 0.5f, 1f, 0.9f, 0.5f, 2f);
    }
}
