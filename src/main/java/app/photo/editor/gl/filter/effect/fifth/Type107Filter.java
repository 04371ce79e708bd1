package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * PRISM: Light family, lilac band high up.
 */
public class Type107Filter extends FamilyFilter {
    public Type107Filter(Context context) {
        super(context, "light", 0.7f, 0.5f, 1f, 0.5f, 0.7f, 0.1f, 0.7f, 1f);
    }
}
