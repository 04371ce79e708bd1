/*
 * Draws the preview through the base program, then blends one sticker quad over each face
 * rectangle. The sticker texture is loaded lazily on the GL thread in draw, and only when item
 * changes. item and faces are volatile fields that other threads can replace between frames. init
 * clears the texture bookkeeping for a new GL context, and destroy deletes the texture.
 */
package media.camera.effect.core.effects;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;

import app.filter.util.FilterUtils;
import app.filter.util.data.item.FilterItem;
import app.gl.filter.core.ProgramFilter;
import app.gl.filter.gles.mesh.QuadMesh;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the preview unchanged, then the chosen face effect's image (assets effect/(filter).png)
 * over each face. Faces are given as parts of the preview, 0..1 from its top-left corner. An item
 * of type -1 is no effect.
 */
public class FaceEffectFilter extends ProgramFilter {
    public final Context context;
    public final QuadMesh stickerQuad = new QuadMesh(false);
    /**
     * Written by other threads; draw reads it once per frame.
     */
    public volatile FilterItem item;
    public volatile List<RectF> faces = new ArrayList<>();
    public FilterItem loadedItem;
    /**
     * 0 means no sticker texture is loaded.
     */
    public int stickerTexture;

    public FaceEffectFilter(Context context) {
        super(context, "filter/fsh/base/simple.glsl");
        this.context = context;
    }

    @Override
    public void init() {
        super.init();
        // A new GL context holds no texture yet.
        loadedItem = null;
        stickerTexture = 0;
    }

    @Override
    public void draw(int texId) {
        super.draw(texId);
        // A single read, so the comparison and the load below use the same item even if another
        // thread changes it meanwhile.
        FilterItem current = item;
        if (current != loadedItem) {
            // GL ignores the name 0, so this is harmless before the first load.
            GLES20.glDeleteTextures(1, new int[]{stickerTexture}, 0);
            // A null item or a negative type leaves the texture at 0, and only the preview is
            // drawn.
            stickerTexture = current == null || current.type < 0 ? 0
                    : FilterUtils.loadBitmapTexture(FilterUtils.loadAssetBitmap(context, "effect/" + current.filter + ".png"), null);
            loadedItem = current;
        }
        if (stickerTexture == 0) {
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        // Uploaded bitmaps carry premultiplied alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        FilterUtils.bindTextureUnit(stickerTexture, GLES20.GL_TEXTURE0, program.textureLocation, 0);
        for (RectF face : faces) {
            // Maps 0..1 to clip space -1..1 and flips y: left 0.25 and right 0.75 become -0.5 and
            // 0.5; top 0.2 becomes 0.6.
            float left = 2 * face.left - 1, right = 2 * face.right - 1;
            float top = 1 - 2 * face.top, bottom = 1 - 2 * face.bottom;
            // Corners in the order bottom-left, bottom-right, top-left, top-right; the buffer is
            // rewound so the bind reads from its start.
            stickerQuad.vertexBuffer.put(new float[]{left, bottom, right, bottom, left, top, right, top}).position(0);
            stickerQuad.bindTexCoord(program.texCoordLocation);
            stickerQuad.bindPosition(program.positionLocation);
            stickerQuad.draw();
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void destroy() {
        super.destroy();
        GLES20.glDeleteTextures(1, new int[]{stickerTexture}, 0);
    }
}
