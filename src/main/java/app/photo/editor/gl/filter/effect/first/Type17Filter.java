package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * INFRARED: Colour family, false colour with a red tint.
 */
public class Type17Filter extends FamilyFilter {
    public Type17Filter(Context context) {
        super(context, "color", 150f, 1.4f, 1f, 0.3f, 0.3f, 0.3f, 1f, 0f);
    }
}
