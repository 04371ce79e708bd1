package app.photo.editor.gl.filter.effect;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MOSAIC: Misc family, square tiles with dark seams.
 */
public class Type82Filter extends FamilyFilter {
    public Type82Filter(Context context) {
        super(context, "misc", 24f, 0.3f, 0f, 0f, 0f, 0f, 0f, 0f);
    }
}
