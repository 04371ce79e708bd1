package app.photo.editor.gl.filter.effect.third;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * WATERCOLOR: Sketch family, washed colours, faint lines.
 */
public class Type52Filter extends FamilyFilter {
    public Type52Filter(Context context) {
        super(context, "sketch", 1.5f, 0.3f, 0.8f, 8f, 0.3f, 0.3f, 0.3f, 0f);
    }
}
