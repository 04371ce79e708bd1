package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * DAWN: Light family, rose light from the top left.
 */
public class Type101Filter extends FamilyFilter {
    public Type101Filter(Context context) {
        super(context, "light", 1f, 0.6f, 0.5f, 0f, 1f, 1f, 0.5f, 2f);
    }
}
