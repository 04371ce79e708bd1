/*
 * Same "sketch" floats as Type56Filter except the fifth to seventh, which here are 0.05, 0.4 and
 * 0.1.
 */
package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * GREEN_INK: Sketch family, green ink lines.
 */
public class Type58Filter extends FamilyFilter {
    public Type58Filter(Context context) {
        super(context, "sketch", 4f, 0.15f, 0f, 0f, 0.05f, 0.4f, 0.1f, 0f);
    }
}
