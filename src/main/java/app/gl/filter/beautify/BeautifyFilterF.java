/*
 * Runs the beautify_f.glsl fragment shader through ProgramFilter's full-screen pass, adding no
 * uniforms.
 */
package app.gl.filter.beautify;

import android.content.Context;

import app.gl.filter.core.ProgramFilter;

public class BeautifyFilterF extends ProgramFilter {
    public BeautifyFilterF(Context context) {
        super(context, "filter/fsh/beautify/beautify_f.glsl");
    }
}
