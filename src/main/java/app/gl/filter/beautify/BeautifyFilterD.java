/*
 * Runs the beautify_d.glsl fragment shader through ProgramFilter's full-screen pass, adding no
 * uniforms.
 */
package app.gl.filter.beautify;

import android.content.Context;

import app.gl.filter.core.ProgramFilter;

public class BeautifyFilterD extends ProgramFilter {
    public BeautifyFilterD(Context context) {
        super(context, "filter/fsh/beautify/beautify_d.glsl");
    }
}
