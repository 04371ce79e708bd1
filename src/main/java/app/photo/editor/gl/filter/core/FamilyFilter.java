package app.photo.editor.gl.filter.core;

import android.content.Context;
import android.opengl.GLES20;

import app.gl.filter.core.ProgramFilter;

import java.util.Arrays;

/**
 * One member of a filter family: the family's fragment shader, filter/fsh/effect/(family).glsl,
 * drawn with this member's eight parameters (uniform vec4 params[2]; the shader's head says what
 * each one does) and the size of one pixel (texelSize).
 */
public class FamilyFilter extends ProgramFilter {
    public final float[] params;

    public FamilyFilter(Context context, String family, float... params) {
        super(context, "filter/fsh/effect/" + family + ".glsl");
        this.params = Arrays.copyOf(params, 8);
    }

    @Override
    public void prepareFrame() {
        super.prepareFrame();
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program.programId, "params"), 2, params, 0);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program.programId, "texelSize"), 1f / width, 1f / height);
    }
}
