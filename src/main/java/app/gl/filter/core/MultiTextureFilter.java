/*
 * Draws the input on texture unit 0 and binds textureCount extra textures on the following units
 * for the shader to sample. init creates the program and the textures and locations arrays.
 * prepareFrame binds the extra textures before each draw.
 */
package app.gl.filter.core;

import android.content.Context;
import android.opengl.GLES20;

import app.filter.util.FilterUtils;

import app.gl.filter.gles.texture.TextureInfo;

public abstract class MultiTextureFilter extends ProgramFilter {
    public Context context;
    public int[] locations;
    /**
     * Must be set before init, which sizes the textures and locations arrays from it.
     */
    public int textureCount = 0;
    public TextureInfo[] textures;

    public MultiTextureFilter(Context context, String fsh) {
        super(context, fsh);
        this.context = context;
    }

    @Override
    public void destroy() {
        GLES20.glDeleteProgram(this.program.programId);
        for (TextureInfo info : this.textures) {
            GLES20.glDeleteTextures(1, new int[]{info.textureId}, 0);
        }
    }

    @Override
    public void init() {
        this.program.create();
        this.textures = new TextureInfo[this.textureCount];
        for (int i = 0; i < this.textureCount; i++) {
            this.textures[i] = new TextureInfo();
        }
        this.locations = new int[this.textureCount];
        // Extra textures are bound to the uniforms sTexture2, sTexture3, ...
        for (int i = 0; i < this.textureCount; i++) {
            // Example: with textureCount 2, uniforms sTexture2 and sTexture3 are looked up, and
            // prepareFrame binds them to units 1 and 2.
            this.locations[i] = GLES20.glGetUniformLocation(this.program.programId, "sTexture" + (i + 2));
        }
    }

    @Override
    public void draw(int texId) {
        prepareFrame();
        FilterUtils.bindTextureUnit(texId, GLES20.GL_TEXTURE0, this.program.textureLocation, 0);
        GLES20.glViewport(0, 0, this.width, this.height);
        this.geometry.draw();
    }

    @Override
    public void prepareFrame() {
        // The parent call runs use(), so the sampler uniforms set below go to this program.
        super.prepareFrame();
        for (int i = 0; i < this.textureCount; i++) {
            // Unit 0 is kept for the input texture, so extra texture i goes on unit i + 1.
            int unit = i + 1;
            FilterUtils.bindTextureUnit(this.textures[i].textureId, GLES20.GL_TEXTURE0 + unit, this.locations[i], unit);
        }
    }
}
