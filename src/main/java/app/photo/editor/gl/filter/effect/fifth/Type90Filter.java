package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * LEAK_RED: Light family, red leak from the left.
 */
public class Type90Filter extends FamilyFilter {
    public Type90Filter(Context context) {
        super(context, "light", 1f, 0.2f, 0.1f, 0f, 0.5f, 0.5f, 0.7f, 0f);
    }
}
