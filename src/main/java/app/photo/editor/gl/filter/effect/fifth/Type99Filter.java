package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MAGENTA: Light family, magenta wash from the centre.
 */
public class Type99Filter extends FamilyFilter {
    public Type99Filter(Context context) {
        super(context, "light", 1f, 0f, 1f, 0.5f, 0.5f, 0.7f, 0.4f, 0f);
    }
}
