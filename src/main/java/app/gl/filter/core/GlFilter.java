/*
 * Base for filters. Each one has a full-screen QuadMesh, an output size and two Runnable queues;
 * FilterGroup.draw drains them. Subclasses create GL objects in init, render a texture in draw and
 * release those objects in destroy.
 */
package app.gl.filter.core;

import android.opengl.GLES20;

import app.gl.filter.gles.mesh.QuadMesh;

import java.util.LinkedList;

public abstract class GlFilter {
    public QuadMesh geometry;
    public int width, height;
    public final LinkedList<Runnable> postDrawTasks = new LinkedList<>();
    public final LinkedList<Runnable> preDrawTasks = new LinkedList<>();

    protected GlFilter() {
        geometry = new QuadMesh(true);
    }

    /**
     * glUniform1f writes into the program that is in use, so call this after that program's use().
     * The location is looked up again on every call.
     */
    public void setUniform1f(int program, String key, float v) {
        int location = GLES20.glGetUniformLocation(program, key);
        GLES20.glUniform1f(location, v);
    }

    public abstract void init();

    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
    }

    public abstract void draw(int texId);

    public void prepareFrame() {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public abstract void destroy();
}
