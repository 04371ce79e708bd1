package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * LAGOON: Light family, cyan from the bottom left.
 */
public class Type104Filter extends FamilyFilter {
    public Type104Filter(Context context) {
        super(context, "light", 0f, 0.8f, 0.8f, 0f, 0f, 0.7f, 0.5f, 0f);
    }
}
