package app.gl.filter.gles.mesh;

import android.opengl.GLES20;

import app.filter.util.FilterUtils;

import java.nio.FloatBuffer;

/**
 * The full-screen quad every pass draws: a triangle strip over clip space with its texture
 * coordinates. bindPosition and bindTexCoord attach the buffers to a program's attributes;
 * draw draws the quad and then detaches them.
 */
public class QuadMesh {
    public final FloatBuffer vertexBuffer = FilterUtils.createFloatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f}, 0);
    public final FloatBuffer texCoordBuffer;
    public int positionLocation;
    public int texCoordLocation;

    /**
     * upright: texture row 0 at the bottom, as GL lays out what it renders (an FBO's texture), so
     * chained passes keep the picture the right way up. Otherwise row 0 is at the top, as a Bitmap
     * is uploaded.
     */
    public QuadMesh(boolean upright) {
        float[] texCoords = upright ? new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f} : new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
        texCoordBuffer = FilterUtils.createFloatBuffer(texCoords, 0);
    }

    public void bindPosition(int location) {
        positionLocation = location;
        bind(location, vertexBuffer);
    }

    public void bindTexCoord(int location) {
        texCoordLocation = location;
        bind(location, texCoordBuffer);
    }

    private static void bind(int location, FloatBuffer buffer) {
        buffer.position(0);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer);
        GLES20.glEnableVertexAttribArray(location);
    }

    public void draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
    }
}
