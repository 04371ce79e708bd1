/*
 * A "tone" preset sharing its eighth float, 0.05, with Type34Filter; all eight values go straight
 * to FamilyFilter.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SPRING: Tone family, fresh green shadows.
 */
public class Type35Filter extends FamilyFilter {
    public Type35Filter(Context context) {
        super(context, "tone", 0.1f, 0.25f, 0.1f, 1f, 1f, 0.8f, 0.45f, 0.05f);
    }
}
