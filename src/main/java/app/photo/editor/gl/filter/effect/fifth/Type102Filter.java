/*
 * Fixes eight light-family values at construction; FamilyFilter copies them and uploads them as
 * the params uniform every frame.
 */
package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * HAZE: Light family, soft white haze.
 */
public class Type102Filter extends FamilyFilter {
    public Type102Filter(Context context) {
        super(context, "light", 0.9f, 0.9f, 0.95f, 0.5f, 0.5f, 1.2f, 0.35f, 0f);
    }
}
