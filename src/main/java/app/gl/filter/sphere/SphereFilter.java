/*
 * Draws the input texture twice: first as MatrixFilter's flat quad, then mapped onto a sphere mesh
 * with a perspective camera through a second MVP program. The model and view matrices are fixed in
 * the constructor, the projection is rebuilt on every draw from aspectRatio, and onSizeChanged
 * updates aspectRatio.
 */
package app.gl.filter.sphere;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.gl.filter.core.MatrixFilter;

import app.filter.util.FilterUtils;

import app.gl.filter.gles.mesh.SphereMesh;
import app.gl.filter.gles.program.MvpTextureProgram;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class SphereFilter extends MatrixFilter {
    public float aspectRatio;
    public float[] mvpMatrix = new float[16];
    public float[] modelMatrix = new float[16];
    public float[] viewModelMatrix = new float[16];
    public SphereMesh sphere = new SphereMesh(8.0f, 75, 150);
    public float[] viewMatrix = new float[16];
    public MvpTextureProgram sphereProgram;

    public SphereFilter(Context context) {
        super(context);
        this.sphereProgram = new MvpTextureProgram(context);
        Matrix.setIdentityM(this.modelMatrix, 0);
        // The model is turned 90° about the y axis before the view is applied.
        Matrix.rotateM(this.modelMatrix, 0, 90.0f, 0.0f, 1.0f, 0.0f);
        Matrix.setIdentityM(this.matrix, 0);
        Matrix.setIdentityM(this.viewMatrix, 0);
        // The camera sits at (0, 10, 10), looks toward (0, 0, -1) and keeps +y up.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 10.0f, 10.0f, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void destroy() {
        super.destroy();
        GLES20.glDeleteProgram(this.sphereProgram.programId);
    }

    @Override
    public void init() {
        super.init();
        this.sphereProgram.create();
    }

    @Override
    public void draw(int texId) {
        // The flat quad is drawn first, so the sphere is rendered on top of it in the same target.
        super.draw(texId);
        this.sphereProgram.use();
        int texCoordLocation = this.sphereProgram.texCoordLocation;
        FloatBuffer texCoords = this.sphere.texCoordBuffer;
        // glVertexAttribPointer reads from the buffer's current position, so each buffer is
        // rewound before it is passed in.
        if (texCoords != null) {
            ((Buffer) texCoords).position(0);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoords);
            // The returned code is ignored; each glGetError call only clears one recorded error
            // flag.
            GLES20.glGetError();
            GLES20.glEnableVertexAttribArray(texCoordLocation);
            GLES20.glGetError();
        }
        int positionLocation = this.sphereProgram.positionLocation;
        FloatBuffer vertices = this.sphere.vertexBuffer;
        if (vertices != null) {
            ((Buffer) vertices).position(0);
            GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, vertices);
            GLES20.glGetError();
            GLES20.glEnableVertexAttribArray(positionLocation);
            GLES20.glGetError();
        }
        // Overwrites matrix, which super.draw reset to identity, with a 90° field of view and clip
        // planes at 1 and 500.
        Matrix.perspectiveM(this.matrix, 0, 90.0f, this.aspectRatio, 1.0f, 500.0f);
        Matrix.multiplyMM(this.viewModelMatrix, 0, this.viewMatrix, 0, this.modelMatrix, 0);
        // MVP = projection × view × model, so the model rotation is applied to vertices first.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.matrix, 0, this.viewModelMatrix, 0);
        GLES20.glUniformMatrix4fv(this.sphereProgram.mvpLocation, 1, false, this.mvpMatrix, 0);
        FilterUtils.bindTextureUnit(texId, GLES20.GL_TEXTURE0, this.sphereProgram.textureLocation, 0);
        ShortBuffer indices = this.sphere.indexBuffer;
        if (indices != null) {
            ((Buffer) indices).position(0);
            // Unsigned short indices can address at most
            // 65,536 vertices.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.sphere.indexCount, GLES20.GL_UNSIGNED_SHORT, this.sphere.indexBuffer);
            return;
        }
        // Without an index buffer, indexCount is used as the number of vertices to draw.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.sphere.indexCount);
    }

    @Override
    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;
        // The cast avoids integer division: 1080 × 1920 gives 0.5625. Before the first call,
        // aspectRatio is 0.
        this.aspectRatio = (float) w / h;
    }
}
