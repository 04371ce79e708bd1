/*
 * Differs from other light filters only in the eight fixed values FamilyFilter uploads each frame.
 */
package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SPARK: Light family, small white spark.
 */
public class Type105Filter extends FamilyFilter {
    public Type105Filter(Context context) {
        super(context, "light", 1f, 1f, 1f, 0.7f, 0.3f, 0.12f, 1f, 0f);
    }
}
