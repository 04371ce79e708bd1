/*
 * Renders one pass of the beautify_a.glsl shader and gives it a sampling step that is set in
 * pixels and converted to texture coordinates.
 */
package app.gl.filter.beautify;

import android.content.Context;
import android.opengl.GLES20;

import app.gl.filter.core.ProgramFilter;

import app.filter.util.FilterUtils;

public class BeautifyFilterA extends ProgramFilter {
    public float heightOffset = 2.0f;
    public float widthOffset = 2.0f;

    public BeautifyFilterA(Context context) {
        super(context, "filter/fsh/beautify/beautify_a.glsl");
    }

    @Override
    public void draw(int texId) {
        prepareFrame();
        // prepareFrame has already called program.use(), so these uniforms go to this shader.
        // Example: widthOffset 2 at width 720 gives 2/720 ≈ 0.00278, which is two pixels in
        // texture coordinates.
        setUniform1f(this.program.programId, "texelWidthOffset", this.widthOffset / this.width);
        setUniform1f(this.program.programId, "texelHeightOffset", this.heightOffset / this.height);
        FilterUtils.bindTextureUnit(texId, GLES20.GL_TEXTURE0, this.program.textureLocation, 0);
        GLES20.glViewport(0, 0, this.width, this.height);
        this.geometry.draw();
    }
}
