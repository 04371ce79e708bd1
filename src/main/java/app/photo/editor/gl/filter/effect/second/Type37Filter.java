/*
 * Gives FamilyFilter the "tone" key and eight literals; like Type36Filter, it passes zero as the
 * final float.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SUNSET: Tone family, magenta to orange.
 */
public class Type37Filter extends FamilyFilter {
    public Type37Filter(Context context) {
        super(context, "tone", 0.3f, 0f, 0.2f, 1f, 0.75f, 0.3f, 0.6f, 0f);
    }
}
