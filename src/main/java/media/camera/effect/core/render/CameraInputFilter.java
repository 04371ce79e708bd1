/*
 * Draws the camera's external OES texture as the first pass, applying the SurfaceTexture's
 * transform and a centred crop. The crop scales texture coordinates about their centre by cropX
 * and cropY, and the product with textureMatrix is passed to the camera vertex shader as
 * uTexMatrix; textureMatrix stays identity until a caller fills it.
 */
package media.camera.effect.core.render;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.gl.filter.core.ProgramFilter;
import app.gl.filter.gles.program.TextureProgram;

/**
 * The first pass: draws the camera's external texture through the SurfaceTexture's transform, cut
 * to the surface's shape by cropX/cropY (the part of the picture's width/height that shows).
 */
public class CameraInputFilter extends ProgramFilter {
    public final float[] textureMatrix = new float[16];
    public final float[] cropMatrix = new float[16];
    public final float[] matrix = new float[16];
    public float cropX = 1f;
    public float cropY = 1f;
    public int matrixLocation;

    public CameraInputFilter(Context context) {
        super(context, "filter/fsh/base/camera.glsl");
        // Replaces the program made by the super constructor with one that uses the camera vertex
        // shader.
        program = new TextureProgram(context, "filter/vsh/base/camera.glsl", "filter/fsh/base/camera.glsl");
        Matrix.setIdentityM(textureMatrix, 0);
    }

    @Override
    public void init() {
        super.init();
        // Looked up in init, where GL calls can be made.
        matrixLocation = GLES20.glGetUniformLocation(program.programId, "uTexMatrix");
    }

    @Override
    public void draw(int texId) {
        prepareFrame();
        // Scales about the centre: cropX 0.75 maps s from 0..1 onto 0.125..0.875, cutting equal
        // strips from both sides.
        Matrix.setIdentityM(cropMatrix, 0);
        Matrix.translateM(cropMatrix, 0, 0.5f, 0.5f, 0f);
        Matrix.scaleM(cropMatrix, 0, cropX, cropY, 1f);
        Matrix.translateM(cropMatrix, 0, -0.5f, -0.5f, 0f);
        // textureMatrix times cropMatrix: the crop is applied to coordinates first, then the
        // SurfaceTexture transform.
        Matrix.multiplyMM(matrix, 0, textureMatrix, 0, cropMatrix, 0);
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId);
        GLES20.glUniform1i(program.textureLocation, 0);
        // Renders at the filter's own width and height.
        GLES20.glViewport(0, 0, width, height);
        geometry.draw();
    }
}
