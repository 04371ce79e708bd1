/*
 * Hands FamilyFilter the "tone" key and eight constant floats; the class stores nothing and adds
 * no methods.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SEPIA: Tone family, brown duotone.
 */
public class Type23Filter extends FamilyFilter {
    public Type23Filter(Context context) {
        super(context, "tone", 0.25f, 0.15f, 0.05f, 1f, 0.9f, 0.7f, 0.9f, 0f);
    }
}
