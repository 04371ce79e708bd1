/*
 * Runs the beautify_b.glsl fragment shader through ProgramFilter's full-screen pass, adding no
 * uniforms.
 */
package app.gl.filter.beautify;

import android.content.Context;

import app.gl.filter.core.ProgramFilter;

public class BeautifyFilterB extends ProgramFilter {
    public BeautifyFilterB(Context context) {
        super(context, "filter/fsh/beautify/beautify_b.glsl");
    }
}
