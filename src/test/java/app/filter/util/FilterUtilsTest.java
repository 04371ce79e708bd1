/*
 * Checks every FilterType against FilterUtils. The thumbnail zip is first unpacked into the files
 * directory. Each type must then have a non-empty thumbnail and build a ProgramFilter with both
 * shader sources. Every type other than NONE must give a uniquely named class whose
 * shader-and-params look differs from every other type's.
 */
package app.filter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.gl.filter.core.GlFilter;
import app.gl.filter.core.ProgramFilter;
import app.photo.editor.gl.filter.core.DefaultFilter;
import app.photo.editor.gl.filter.core.FamilyFilter;
import app.photo.editor.gl.filter.type.FilterType;

@RunWith(RobolectricTestRunner.class)
public class FilterUtilsTest {

    @Test
    public void everyFilterTypeBuildsItsOwnLookWithItsShadersAndThumbnail() {
        Context context = RuntimeEnvironment.getApplication();
        FilterUtils.unzipAsset(context, "filter/thumbs/thumbs.zip", context.getFilesDir().getAbsolutePath());
        Set<String> looks = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            // The thumbnail name is the lowercased type name, so NONE needs thumbs/none.jpg; a
            // missing file has length 0 and fails.
            assertTrue(type.name(), new File(context.getFilesDir(), "thumbs/" + type.name().toLowerCase() + ".jpg").length() > 0);
            GlFilter filter = FilterUtils.createEffectByType(type, context);
            // The cast throws if a type's filter is not a ProgramFilter, failing the test.
            ProgramFilter pass = (ProgramFilter) filter;
            assertNotNull(type.name(), pass.program.vertexSource);
            assertNotNull(type.name(), pass.program.fragmentSource);
            if (type == FilterType.NONE) {
                assertEquals(DefaultFilter.class, filter.getClass());
                continue;
            }
            // The class name is derived from the ordinal, so the type at ordinal 5 must build
            // Type5Filter.
            assertEquals("Type" + type.ordinal() + "Filter", filter.getClass().getSimpleName());
            assertTrue(type.name(), pass.program.fragmentSource.contains("uniform vec4 params[2];"));
            // The shader text and the params array together form the key, so types that share a
            // shader but differ in params still count as different looks.
            looks.add(pass.program.fragmentSource + Arrays.toString(((FamilyFilter) filter).params));
        }
        // Two types with the same shader and params would collapse into one entry and bring the
        // count below 107.
        assertEquals(107, looks.size());
    }
}
