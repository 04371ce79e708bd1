package app.gl.filter.gles.program;

import android.content.Context;
import android.opengl.GLES20;

import app.filter.util.FilterUtils;

/**
 * A program linked from a vertex and a fragment shader asset, with the locations every pass
 * binds: attributes aPosition and aTexCoord, sampler sTexture. The sources are read here; create
 * and use run on the GL thread.
 */
public class TextureProgram {
    public final String vertexSource;
    public final String fragmentSource;
    public int programId;
    public int positionLocation;
    public int texCoordLocation;
    public int textureLocation;

    public TextureProgram(Context context, String vshAsset, String fshAsset) {
        vertexSource = FilterUtils.readAssetText(context, vshAsset);
        fragmentSource = FilterUtils.readAssetText(context, fshAsset);
    }

    public void create() {
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, FilterUtils.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(programId, FilterUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(programId);
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTexCoord");
        textureLocation = GLES20.glGetUniformLocation(programId, "sTexture");
    }

    public void use() {
        GLES20.glUseProgram(programId);
    }
}
