package app.photo.editor.gl.filter.preset;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * VIVID: Basic family, strong contrast and saturation.
 */
public class Type62Filter extends FamilyFilter {
    public Type62Filter(Context context) {
        super(context, "basic", 0f, 1.15f, 1.4f, 1f, 0f, 0f, 0.3f);
    }
}
