/*
 * Runs the beautify_c.glsl fragment shader through ProgramFilter's full-screen pass, adding no
 * uniforms.
 */
package app.gl.filter.beautify;

import android.content.Context;

import app.gl.filter.core.ProgramFilter;

public class BeautifyFilterC extends ProgramFilter {
    public BeautifyFilterC(Context context) {
        super(context, "filter/fsh/beautify/beautify_c.glsl");
    }
}
