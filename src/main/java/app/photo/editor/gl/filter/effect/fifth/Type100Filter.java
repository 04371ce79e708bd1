package app.photo.editor.gl.filter.effect.fifth;

import android.content.Context;

import app.photo.editor.gl.filter.core.FamilyFilter;

/**
 * CANDLE: Light family, warm glow from below.
 */
public class Type100Filter extends FamilyFilter {
    public Type100Filter(Context context) {
        super(context, "light", 1f, 0.6f, 0.2f, 0.5f, 0.2f, 0.45f, 0.6f, 0f);
    }
}
