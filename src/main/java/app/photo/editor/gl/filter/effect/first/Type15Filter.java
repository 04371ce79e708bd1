package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CANDY: Colour family, saturated, shifted toward magenta.
 */
public class Type15Filter extends FamilyFilter {
    public Type15Filter(Context context) {
        super(context, "color", -30f, 1.5f, 1f, 0.5f, 0.9f, 0.15f, 1.05f, 0f);
    }
}
