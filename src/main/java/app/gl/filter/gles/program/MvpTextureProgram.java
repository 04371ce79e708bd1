package app.gl.filter.gles.program;

import android.content.Context;
import android.opengl.GLES20;

/**
 * The texture program with a model-view-projection matrix (uniform uMVPMatrix) applied to the
 * positions.
 */
public class MvpTextureProgram extends TextureProgram {
    public int mvpLocation;

    public MvpTextureProgram(Context context) {
        super(context, "filter/vsh/base/mvp.glsl", "filter/fsh/base/simple.glsl");
    }

    @Override
    public void create() {
        super.create();
        mvpLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
    }
}
