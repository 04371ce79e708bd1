/*
 * A constructor-only "tone" preset; FamilyFilter receives the Context and these eight fixed floats
 * in the order written.
 */
package app.photo.editor.gl.filter.effect.second;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * ROSE_GOLD: Tone family, pink-gold grade.
 */
public class Type42Filter extends FamilyFilter {
    public Type42Filter(Context context) {
        super(context, "tone", 0.2f, 0.08f, 0.1f, 1f, 0.85f, 0.8f, 0.55f, 0.05f);
    }
}
