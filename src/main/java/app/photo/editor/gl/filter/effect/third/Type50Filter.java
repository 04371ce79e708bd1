/*
 * Shares Type43Filter's first four and last "sketch" floats; only the fifth, sixth and seventh
 * differ before FamilyFilter gets them.
 */
package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SEPIA_SKETCH: Sketch family, brown pencil.
 */
public class Type50Filter extends FamilyFilter {
    public Type50Filter(Context context) {
        super(context, "sketch", 3f, 0.1f, 0f, 0f, 0.35f, 0.2f, 0.05f, 0f);
    }
}
