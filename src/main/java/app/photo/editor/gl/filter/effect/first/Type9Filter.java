package app.photo.editor.gl.filter.effect.first;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * PSYCHE: Colour family, hues turned a quarter round.
 */
public class Type9Filter extends FamilyFilter {
    public Type9Filter(Context context) {
        super(context, "color", 90f, 1.3f, 1f, 1f, 1f, 0f, 1f, 0f);
    }
}
