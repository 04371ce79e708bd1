/*
 * Runs one fragment shader, given as an asset path, with a fixed vertex shader over the
 * full-screen quad, sampling the input on texture unit 0. The constructor only builds the
 * TextureProgram object. init must create the GL program on the GL thread before draw, and destroy
 * deletes it.
 */
package app.gl.filter.core;

import android.content.Context;
import android.opengl.GLES20;

import app.filter.util.FilterUtils;

import app.gl.filter.gles.program.TextureProgram;

public class ProgramFilter extends GlFilter {
    public TextureProgram program;

    public ProgramFilter(Context context, String fsh) {
        this.program = new TextureProgram(context, "filter/vsh/base/simple.glsl", fsh);
    }

    @Override
    public void destroy() {
        GLES20.glDeleteProgram(this.program.programId);
    }

    @Override
    public void init() {
        this.program.create();
    }

    @Override
    public void draw(int texId) {
        // The program and vertex attributes are set up before the source texture goes to unit 0
        // (GL_TEXTURE0).
        prepareFrame();
        FilterUtils.bindTextureUnit(texId, GLES20.GL_TEXTURE0, this.program.textureLocation, 0);
        GLES20.glViewport(0, 0, this.width, this.height);
        this.geometry.draw();
    }

    @Override
    public void prepareFrame() {
        // Subclasses that set uniforms after prepareFrame depend on use() happening here.
        super.prepareFrame();
        this.program.use();
        this.geometry.bindTexCoord(this.program.texCoordLocation);
        this.geometry.bindPosition(this.program.positionLocation);
    }
}
