package app.photo.editor.gl.filter.preset;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * BRIGHT: Basic family, lifted brightness and exposure.
 */
public class Type1Filter extends FamilyFilter {
    public Type1Filter(Context context) {
        super(context, "basic", 0.1f, 1.05f, 1.05f, 1f, 0f, 0.2f, 0f);
    }
}
