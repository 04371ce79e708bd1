package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * LEAK_BLUE: Light family, blue leak bottom right.
 */
public class Type93Filter extends FamilyFilter {
    public Type93Filter(Context context) {
        super(context, "light", 0.2f, 0.4f, 1f, 0.9f, 0.1f, 0.6f, 0.6f, 0f);
    }
}
