package app.photo.editor.gl.filter.extra;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * DREAMY: Glow family, wide pink glow, softened.
 */
public class Type87Filter extends FamilyFilter {
    public Type87Filter(Context context) {
        super(context, "glow", 0.4f, 0.5f, 10f, 1f, 0.85f, 0.9f, 0.4f, 0f);
    }
}
