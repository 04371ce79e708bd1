/*
 * Configures FamilyFilter as a "light" preset with eight fixed floats and holds no fields or logic
 * itself.
 */
package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * STREAK: Light family, thin bright streak.
 */
public class Type98Filter extends FamilyFilter {
    public Type98Filter(Context context) {
        super(context, "light", 1f, 0.95f, 0.8f, 0.5f, 0.3f, 0.08f, 0.9f, 1f);
    }
}
