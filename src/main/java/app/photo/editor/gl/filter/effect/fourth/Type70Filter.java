/*
 * Same "warp" arguments as Type69Filter except the fifth float, 0.5 there and -0.5 here, forwarded
 * to FamilyFilter.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * PINCH: Warp family, centre pulled in.
 */
public class Type70Filter extends FamilyFilter {
    public Type70Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0.5f, 0f, -0.5f, 0f, 0f, 0f);
    }
}
