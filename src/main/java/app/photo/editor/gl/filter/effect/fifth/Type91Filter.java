package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * LEAK_ORANGE: Light family, orange leak bottom right.
 */
public class Type91Filter extends FamilyFilter {
    public Type91Filter(Context context) {
        super(context, "light", 1f, 0.5f, 0.1f, 1f, 0.2f, 0.6f, 0.7f, 0f);
    }
}
