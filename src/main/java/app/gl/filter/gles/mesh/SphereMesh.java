/*
 * Builds position, texture-coordinate and index buffers once in the constructor; callers draw
 * indexCount shorts from indexBuffer.
 */
package app.gl.filter.gles.mesh;

import app.filter.util.FilterUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A UV sphere around the origin: rings from pole to pole, sectors around the Y axis, drawn as
 * indexed triangles. The texture wraps once around it.
 */
public class SphereMesh {
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer texCoordBuffer;
    public final ShortBuffer indexBuffer;
    public final int indexCount;

    public SphereMesh(float radius, int rings, int sectors) {
        // Each ring and sector line gets one extra vertex, so the seam is duplicated with texture
        // u of 0 and 1; rings=2, sectors=4 gives 3*5=15 vertices.
        float[] vertices = new float[(rings + 1) * (sectors + 1) * 3];
        float[] texCoords = new float[(rings + 1) * (sectors + 1) * 2];
        int v = 0;
        int t = 0;
        for (int r = 0; r <= rings; r++) {
            // theta runs from 0 at the top pole (y=radius) to PI at the bottom; phi runs from 0 to
            // 2PI around Y.
            double theta = Math.PI * r / rings;
            for (int s = 0; s <= sectors; s++) {
                double phi = 2 * Math.PI * s / sectors;
                vertices[v++] = (float) (radius * Math.sin(theta) * Math.cos(phi));
                vertices[v++] = (float) (radius * Math.cos(theta));
                vertices[v++] = (float) (radius * Math.sin(theta) * Math.sin(phi));
                texCoords[t++] = (float) s / sectors;
                texCoords[t++] = (float) r / rings;
            }
        }
        // Two triangles per quad: a,b,a+1 and a+1,b,b+1, where b is the same sector one ring down.
        short[] indices = new short[rings * sectors * 6];
        int i = 0;
        for (int r = 0; r < rings; r++) {
            for (int s = 0; s < sectors; s++) {
                int a = r * (sectors + 1) + s;
                int b = a + sectors + 1;
                for (int index : new int[]{a, b, a + 1, a + 1, b, b + 1}) {
                    // The short cast holds each index only while (rings+1)*(sectors+1) stays
                    // within 32767.
                    indices[i++] = (short) index;
                }
            }
        }
        vertexBuffer = FilterUtils.createFloatBuffer(vertices, 0);
        texCoordBuffer = FilterUtils.createFloatBuffer(texCoords, 0);
        indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer().put(indices);
        // Rewinds after put so GL reads from the first index.
        indexBuffer.position(0);
        indexCount = indices.length;
    }
}
