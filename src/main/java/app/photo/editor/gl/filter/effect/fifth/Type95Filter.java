package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MOONLIGHT: Light family, pale blue from the top.
 */
public class Type95Filter extends FamilyFilter {
    public Type95Filter(Context context) {
        super(context, "light", 0.6f, 0.7f, 1f, 0.5f, 1f, 0.8f, 0.4f, 2f);
    }
}
