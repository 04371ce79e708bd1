package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SQUEEZE: Warp family, strong pinch high in the frame.
 */
public class Type79Filter extends FamilyFilter {
    public Type79Filter(Context context) {
        super(context, "warp", 0.5f, 0.65f, 0.4f, 0f, -0.7f, 0f, 0f, 0f);
    }
}
