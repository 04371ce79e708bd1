/*
 * Draws the input texture as a full-screen quad through an MVP program. The constructor only
 * builds the program object, and init creates it in GL. SphereFilter extends this class and reuses
 * its matrix field.
 */
package app.gl.filter.core;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.filter.util.FilterUtils;

import app.gl.filter.gles.program.MvpTextureProgram;

/**
 * Draws the source texture through an MvpTextureProgram with an MVP uniform. Here the MVP is
 * always the identity.
 */
public class MatrixFilter extends GlFilter {
    public MvpTextureProgram program;
    public float[] matrix = new float[16];
    public Context context;

    @Override
    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public MatrixFilter(Context context) {
        this.context = context;
        this.program = new MvpTextureProgram(context);
    }

    @Override
    public void init() {
        this.program.create();
    }

    @Override
    public void destroy() {
        GLES20.glDeleteProgram(this.program.programId);
    }

    @Override
    public void prepareFrame() {
        super.prepareFrame();
    }

    @Override
    public void draw(int texId) {
        // Calls GlFilter's clear directly. use() must come before the attribute and uniform calls
        // that follow.
        super.prepareFrame();
        this.program.use();
        // The matrix is reset on every frame, so a subclass can overwrite it after drawing, as
        // SphereFilter does with its projection.
        Matrix.setIdentityM(this.matrix, 0);
        this.geometry.bindTexCoord(this.program.texCoordLocation);
        this.geometry.bindPosition(this.program.positionLocation);
        GLES20.glUniformMatrix4fv(this.program.mvpLocation, 1, false, this.matrix, 0);
        FilterUtils.bindTextureUnit(texId, GLES20.GL_TEXTURE0, this.program.textureLocation, 0);
        GLES20.glViewport(0, 0, this.width, this.height);
        this.geometry.draw();
    }
}
