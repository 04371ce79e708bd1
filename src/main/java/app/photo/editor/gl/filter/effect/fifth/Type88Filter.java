package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * SUNBEAM: Light family, warm sun top right.
 */
public class Type88Filter extends FamilyFilter {
    public Type88Filter(Context context) {
        super(context, "light", 1f, 0.85f, 0.5f, 0.85f, 0.85f, 0.6f, 0.7f, 0f);
    }
}
