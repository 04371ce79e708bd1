/*
 * Same "sketch" floats as Type56Filter apart from the fifth to seventh, which here are 0.05, 0.1
 * and 0.6.
 */
package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * BLUE_INK: Sketch family, blue ink lines.
 */
public class Type57Filter extends FamilyFilter {
    public Type57Filter(Context context) {
        super(context, "sketch", 4f, 0.15f, 0f, 0f, 0.05f, 0.1f, 0.6f, 0f);
    }
}
