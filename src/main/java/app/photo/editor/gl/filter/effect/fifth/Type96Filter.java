package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * STAGE: Light family, spotlight in the middle.
 */
public class Type96Filter extends FamilyFilter {
    public Type96Filter(Context context) {
        super(context, "light", 1f, 1f, 0.9f, 0.5f, 0.6f, 0.3f, 0.8f, 0f);
    }
}
