/*
 * Matches Type72Filter's "warp" arguments except a smaller sixth float and a larger seventh: 0.008
 * and 40 against 0.02 and 20.
 */
package app.photo.editor.gl.filter.effect.fourth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * WATER: Warp family, fine ripples.
 */
public class Type73Filter extends FamilyFilter {
    public Type73Filter(Context context) {
        super(context, "warp", 0.5f, 0.5f, 0f, 0f, 0f, 0.008f, 40f, 0f);
    }
}
