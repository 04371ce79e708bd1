/*
 * Chains child filters. Each filter except the last renders into its own FBO, and the next filter
 * samples that FBO's texture. The last filter draws into outputFbo or into whatever framebuffer is
 * bound. onSizeChanged resizes the children and rebuilds the FBO array, which has one entry fewer
 * than the filter list. init sets running, and after that addFilter queues additions so that draw
 * performs them on the GL thread before the next frame.
 */
package app.gl.filter.core;

import android.opengl.GLES20;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends GlFilter {
    /**
     * Index i receives filter i's output. The field is null until onSizeChanged first runs, and
     * draw renders nothing while it is null.
     */
    public FboTarget[] frameBuffers;
    /**
     * A parent group sets this on each frame when this group is one of its intermediate filters;
     * releaseFbos clears it.
     */
    public FboTarget outputFbo;
    public List<GlFilter> filters = new ArrayList<>();
    /**
     * Set by init and cleared by destroy. It decides whether addFilter appends at once or defers
     * the addition to draw.
     */
    public boolean running;

    @Override
    public void draw(int texId) {
        int currentTex;
        // Queued additions run before the size is read, and each one has rebuilt the FBOs, so the
        // array matches the filter list during the loop.
        while (!this.preDrawTasks.isEmpty()) {
            this.preDrawTasks.removeFirst().run();
        }
        if (this.frameBuffers != null) {
            int size = this.filters.size();
            currentTex = texId;
            for (int i = 0; i < size; i++) {
                GlFilter filter = this.filters.get(i);
                Log.d("FilterGroup", "onDrawFrame: " + i + " / " + size + " " + filter.getClass().getSimpleName() + " " + filter.width + " " + filter.height);
                if (i < size - 1) {
                    // Intermediate filters render into their own FBO, whose texture feeds the next filter
                    GLES20.glViewport(0, 0, filter.width, filter.height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffers[i].framebuffer);
                    // Sets only the clear color; the clear itself happens in each filter's
                    // prepareFrame.
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    // A nested group binds framebuffer 0 after its own intermediate passes, so its
                    // final pass must rebind this FBO through outputFbo.
                    if (filter instanceof FilterGroup) {
                        ((FilterGroup) filter).outputFbo = this.frameBuffers[i];
                    }
                    filter.draw(currentTex);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // Example with three filters: input → FBO 0 → FBO 1 → final target, so filter
                    // 2 samples the texture of FBO 1.
                    currentTex = this.frameBuffers[i].texture;
                } else {
                    // Without outputFbo, the final pass draws to the framebuffer that is currently
                    // bound, which is 0 after any intermediate pass.
                    if (this.outputFbo != null) {
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.outputFbo.framebuffer);
                    }
                    GLES20.glViewport(0, 0, filter.width, filter.height);
                    filter.draw(currentTex);
                }
            }
            // These tasks run only when frameBuffers exists, that is, after a size has been set.
            while (!this.postDrawTasks.isEmpty()) {
                this.postDrawTasks.removeFirst().run();
            }
        }
    }

    /**
     * Children are resized first because each FBO texture takes its filter's width and height.
     * Every call deletes and recreates all FBOs, so a current GL context is needed.
     */
    @Override
    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;
        int size = this.filters.size();
        for (int i = 0; i < size; i++) {
            this.filters.get(i).onSizeChanged(w, h);
        }
        if (this.frameBuffers != null) {
            releaseFbos();
            this.frameBuffers = null;
        }
        if (this.frameBuffers == null) {
            // Expects at least one filter. With an empty list fboCount is -1, and the array
            // allocation throws NegativeArraySizeException.
            int fboCount = size - 1;
            this.frameBuffers = new FboTarget[fboCount];
            for (int i = 0; i < fboCount; i++) {
                GlFilter glFilter = this.filters.get(i);
                FboTarget fboTarget = new FboTarget();
                int[] fboId = new int[1];
                int[] renderId = new int[1];
                GLES20.glGenFramebuffers(1, fboId, 0);
                GLES20.glGenTextures(1, renderId, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderId[0]);
                // Null data allocates the storage without uploading pixels; this texture becomes
                // the FBO's color attachment.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, glFilter.width, glFilter.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                // GLES 2.0 requires edge clamping and no mipmap filtering for textures whose sides
                // are not powers of two.
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId[0]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, renderId[0], 0);
                // Unbinding afterwards stops later texture and draw calls from going into this
                // FBO.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                fboTarget.framebuffer = fboId[0];
                fboTarget.texture = renderId[0];
                this.frameBuffers[i] = fboTarget;
            }
        }
    }

    /**
     * Null is ignored. Before init the filter is only appended, and init creates it later with the
     * others; onSizeChanged must still run to size it and build the FBOs.
     */
    public void addFilter(final GlFilter glFilter) {
        if (glFilter != null) {
            if (!this.running) {
                this.filters.add(glFilter);
                return;
            }
            // While running, the filter is initialised on the GL thread before the next frame
            Runnable addTask = new Runnable() {
                @Override
                public void run() {
                    glFilter.init();
                    FilterGroup.this.filters.add(glFilter);
                    // Rebuilds the FBO array for the longer list at the group's current size.
                    FilterGroup.this.onSizeChanged(FilterGroup.this.width, FilterGroup.this.height);
                }
            };
            synchronized (this.preDrawTasks) {
                this.preDrawTasks.addLast(addTask);
            }
        }
    }

    /**
     * Releases the FBOs and then every child. Clearing running makes any later addFilter call
     * append directly without initialising the filter.
     */
    @Override
    public void destroy() {
        releaseFbos();
        for (GlFilter glFilter : this.filters) {
            glFilter.destroy();
        }
        this.running = false;
    }

    /**
     * Deletes the GL textures and framebuffers, if onSizeChanged has allocated them, and it also
     * drops outputFbo.
     */
    public final void releaseFbos() {
        this.outputFbo = null;
        if (this.frameBuffers == null) {
            return;
        }
        // The GLES20 delete calls take an array and an offset, so each handle is wrapped in a
        // one-element array.
        for (FboTarget fboTarget : this.frameBuffers) {
            GLES20.glDeleteTextures(1, new int[]{fboTarget.texture}, 0);
            GLES20.glDeleteFramebuffers(1, new int[]{fboTarget.framebuffer}, 0);
        }
    }

    /**
     * Must run on the GL thread because it creates the GL resources of every child.
     */
    @Override
    public void init() {
        this.outputFbo = null;
        for (GlFilter glFilter : this.filters) {
            glFilter.init();
        }
        this.running = true;
    }
}
