package app.photo.editor.gl.filter.core;

import android.content.Context;

import app.gl.filter.core.ProgramFilter;

/**
 * Pass-through: draws the source unchanged (FilterType.NONE and any ordinal without a filter).
 */
public class DefaultFilter extends ProgramFilter {
    public DefaultFilter(Context context) {
        super(context, "filter/fsh/base/simple.glsl");
    }
}
