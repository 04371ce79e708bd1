/*
 * Configures FamilyFilter with the "color" key and eight constant floats; only the Context varies
 * between instances.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * EMERALD: Colour family, green cast.
 */
public class Type19Filter extends FamilyFilter {
    public Type19Filter(Context context) {
        super(context, "color", 0f, 1f, 0.2f, 0.9f, 0.5f, 0.35f, 1f, 0f);
    }
}
