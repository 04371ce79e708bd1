package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * TWILIGHT: Light family, violet from the top right.
 */
public class Type106Filter extends FamilyFilter {
    public Type106Filter(Context context) {
        super(context, "light", 0.5f, 0.3f, 0.9f, 1f, 1f, 1f, 0.5f, 2f);
    }
}
