/*
 * A "sketch" preset; compared with Type43Filter, it raises the first float from 3 to 5 and lowers
 * the second and the fifth to seventh.
 */
package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CHARCOAL: Sketch family, heavy dark strokes.
 */
public class Type44Filter extends FamilyFilter {
    public Type44Filter(Context context) {
        super(context, "sketch", 5f, 0.05f, 0f, 0f, 0.05f, 0.05f, 0.05f, 0f);
    }
}
