package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * TWIST: Warp family, tight twist the other way.
 */
public class Type68Filter extends FamilyFilter {
    public Type68Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.35f, -5f, 0f, 0f, 0f, 0f);
    }
}
