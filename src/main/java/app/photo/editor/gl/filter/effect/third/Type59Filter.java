/*
 * Matches Type51Filter's "sketch" floats except the third, 0.3 against 0.5, and the eighth, 1
 * against 0.
 */
package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * GHOST: Sketch family, inverted colour sketch.
 */
public class Type59Filter extends FamilyFilter {
    public Type59Filter(Context context) {
        super(context, "sketch", 3f, 0.1f, 0.3f, 0f, 0.2f, 0.2f, 0.2f, 1f);
    }
}
