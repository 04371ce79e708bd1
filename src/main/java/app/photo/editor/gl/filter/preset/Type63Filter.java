package app.photo.editor.gl.filter.preset;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SOFT: Basic family, low contrast, opened shadows.
 */
public class Type63Filter extends FamilyFilter {
    public Type63Filter(Context context) {
        super(context, "basic", 0.05f, 0.8f, 0.9f, 1.15f, 0f, 0f, 0f);
    }
}
