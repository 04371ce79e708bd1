/*
 * Supplies the "tone" family key and eight constant floats to FamilyFilter; instances differ only
 * by Context.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * AUTUMN: Tone family, rust and gold.
 */
public class Type34Filter extends FamilyFilter {
    public Type34Filter(Context context) {
        super(context, "tone", 0.3f, 0.1f, 0f, 1f, 0.8f, 0.3f, 0.55f, 0.05f);
    }
}
