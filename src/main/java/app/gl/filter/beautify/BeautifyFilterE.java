/*
 * Runs the beautify_e.glsl fragment shader through ProgramFilter's full-screen pass, adding no
 * uniforms.
 */
package app.gl.filter.beautify;

import android.content.Context;

import app.gl.filter.core.ProgramFilter;

public class BeautifyFilterE extends ProgramFilter {
    public BeautifyFilterE(Context context) {
        super(context, "filter/fsh/beautify/beautify_e.glsl");
    }
}
