/*
 * Passes the "sketch" key and eight floats to FamilyFilter; Type57Filter and Type58Filter change
 * only the fifth to seventh.
 */
package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * RED_INK: Sketch family, red ink lines.
 */
public class Type56Filter extends FamilyFilter {
    public Type56Filter(Context context) {
        super(context, "sketch", 4f, 0.15f, 0f, 0f, 0.7f, 0.05f, 0.05f, 0f);
    }
}
