package app.render.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import app.filter.util.FilterUtils;
import app.gl.filter.core.FilterGroup;
import app.gl.filter.gles.mesh.QuadMesh;
import app.photo.editor.gl.filter.core.DefaultFilter;
import app.photo.editor.gl.filter.core.FamilyFilter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the editor's photo through filterGroup: first adjustFilter (brightness, contrast and
 * saturation from the editor's panels), then the chosen filter, which a tap on the filter strip
 * replaces.
 */
public class SurfaceRenderer implements GLSurfaceView.Renderer {
    public final Context context;
    public final Bitmap bitmap;
    public final FilterGroup filterGroup = new FilterGroup();
    public final FamilyFilter adjustFilter;
    public int texture;

    public SurfaceRenderer(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        // Basic family: brightness 0, contrast 1, saturation 1 and gamma 1 leave the photo as it is.
        adjustFilter = new FamilyFilter(context, "basic", 0f, 1f, 1f, 1f);
        // The photo's texture holds its top row first, so the first pass reads it that way up.
        adjustFilter.geometry = new QuadMesh(false);
        filterGroup.addFilter(adjustFilter);
        filterGroup.addFilter(new DefaultFilter(context));
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The upload recycles the bitmap it gets, and a new surface needs the photo again.
        texture = FilterUtils.loadBitmapTexture(bitmap.copy(Bitmap.Config.ARGB_8888, false), null);
        filterGroup.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        filterGroup.onSizeChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        filterGroup.draw(texture);
    }
}
