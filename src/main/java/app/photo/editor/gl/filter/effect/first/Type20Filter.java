/*
 * Same shape as Type19Filter: its "color" floats differ from that class only in the third, fourth
 * and fifth.
 */
package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * RUBY: Colour family, red cast.
 */
public class Type20Filter extends FamilyFilter {
    public Type20Filter(Context context) {
        super(context, "color", 0f, 1f, 0.9f, 0.15f, 0.3f, 0.35f, 1f, 0f);
    }
}
