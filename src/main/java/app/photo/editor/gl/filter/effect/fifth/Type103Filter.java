package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * FIRE: Light family, red-orange from the bottom.
 */
public class Type103Filter extends FamilyFilter {
    public Type103Filter(Context context) {
        super(context, "light", 1f, 0.3f, 0f, 0.5f, 0f, 0.6f, 0.8f, 2f);
    }
}
