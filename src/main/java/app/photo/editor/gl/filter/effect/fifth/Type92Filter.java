package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * LEAK_PINK: Light family, pink leak bottom left.
 */
public class Type92Filter extends FamilyFilter {
    public Type92Filter(Context context) {
        super(context, "light", 1f, 0.4f, 0.7f, 0.1f, 0.1f, 0.55f, 0.6f, 0f);
    }
}
