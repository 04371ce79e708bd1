package app.photo.editor.gl.filter.preset;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CRISP: Basic family, sharpened with a little contrast.
 */
public class Type64Filter extends FamilyFilter {
    public Type64Filter(Context context) {
        super(context, "basic", 0f, 1.1f, 1.05f, 1f, 0f, 0f, 0.9f);
    }
}
