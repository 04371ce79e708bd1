/*
 * Supplies FamilyFilter with the "color" key and eight fixed floats; the class keeps no fields and
 * overrides nothing.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * MINT: Colour family, pale green-cyan cast.
 */
public class Type7Filter extends FamilyFilter {
    public Type7Filter(Context context) {
        super(context, "color", 0f, 0.9f, 0.5f, 1f, 0.8f, 0.25f, 1.05f, 0f);
    }
}
