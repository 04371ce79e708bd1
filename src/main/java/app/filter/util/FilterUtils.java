/*
 * Static helpers for an Android GLES 2.0 and GPUImage filter pipeline. They load bitmaps and text
 * from assets or files, upload RGBA bytes or bitmaps as GL_TEXTURE_2D textures, compile shaders,
 * drain GL errors and build filter objects. Two factories create a two-input GPUImage filter and
 * give it an overlay bitmap picked by the shared static MainCameraActivity2.selectedOverlay, and
 * createEffectByType maps a FilterType ordinal to a GlFilter subclass. Every GL helper acts on the
 * calling thread's current context, so it must run on the thread that owns that context. The
 * remaining helpers cover dp-to-pixel conversion, view animation, sharing an image through a
 * FileProvider URI, unpacking a zip asset and building timestamped file names.
 */
package app.filter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

import app.filter.util.data.item.FilterItem;
import app.gl.filter.core.GlFilter;
import app.photo.editor.gl.filter.core.DefaultFilter;
import app.photo.editor.gl.filter.effect.Type82Filter;
import app.photo.editor.gl.filter.effect.fifth.Type88Filter;
import app.photo.editor.gl.filter.effect.fifth.Type89Filter;
import app.photo.editor.gl.filter.effect.fifth.Type90Filter;
import app.photo.editor.gl.filter.effect.fifth.Type91Filter;
import app.photo.editor.gl.filter.effect.fifth.Type92Filter;
import app.photo.editor.gl.filter.effect.fifth.Type93Filter;
import app.photo.editor.gl.filter.effect.fifth.Type94Filter;
import app.photo.editor.gl.filter.effect.fifth.Type95Filter;
import app.photo.editor.gl.filter.effect.fifth.Type96Filter;
import app.photo.editor.gl.filter.effect.fifth.Type97Filter;
import app.photo.editor.gl.filter.effect.fifth.Type98Filter;
import app.photo.editor.gl.filter.effect.fifth.Type99Filter;
import app.photo.editor.gl.filter.effect.fifth.Type100Filter;
import app.photo.editor.gl.filter.effect.fifth.Type101Filter;
import app.photo.editor.gl.filter.effect.fifth.Type102Filter;
import app.photo.editor.gl.filter.effect.fifth.Type103Filter;
import app.photo.editor.gl.filter.effect.fifth.Type104Filter;
import app.photo.editor.gl.filter.effect.fifth.Type105Filter;
import app.photo.editor.gl.filter.effect.fifth.Type106Filter;
import app.photo.editor.gl.filter.effect.fifth.Type107Filter;
import app.photo.editor.gl.filter.effect.first.Type2Filter;
import app.photo.editor.gl.filter.effect.first.Type3Filter;
import app.photo.editor.gl.filter.effect.first.Type4Filter;
import app.photo.editor.gl.filter.effect.first.Type5Filter;
import app.photo.editor.gl.filter.effect.first.Type6Filter;
import app.photo.editor.gl.filter.effect.first.Type7Filter;
import app.photo.editor.gl.filter.effect.first.Type8Filter;
import app.photo.editor.gl.filter.effect.first.Type9Filter;
import app.photo.editor.gl.filter.effect.first.Type10Filter;
import app.photo.editor.gl.filter.effect.first.Type11Filter;
import app.photo.editor.gl.filter.effect.first.Type12Filter;
import app.photo.editor.gl.filter.effect.first.Type13Filter;
import app.photo.editor.gl.filter.effect.first.Type14Filter;
import app.photo.editor.gl.filter.effect.first.Type15Filter;
import app.photo.editor.gl.filter.effect.first.Type16Filter;
import app.photo.editor.gl.filter.effect.first.Type17Filter;
import app.photo.editor.gl.filter.effect.first.Type18Filter;
import app.photo.editor.gl.filter.effect.first.Type19Filter;
import app.photo.editor.gl.filter.effect.first.Type20Filter;
import app.photo.editor.gl.filter.effect.first.Type21Filter;
import app.photo.editor.gl.filter.effect.first.Type22Filter;
import app.photo.editor.gl.filter.effect.fourth.Type67Filter;
import app.photo.editor.gl.filter.effect.fourth.Type68Filter;
import app.photo.editor.gl.filter.effect.fourth.Type69Filter;
import app.photo.editor.gl.filter.effect.fourth.Type70Filter;
import app.photo.editor.gl.filter.effect.fourth.Type71Filter;
import app.photo.editor.gl.filter.effect.fourth.Type72Filter;
import app.photo.editor.gl.filter.effect.fourth.Type73Filter;
import app.photo.editor.gl.filter.effect.fourth.Type74Filter;
import app.photo.editor.gl.filter.effect.fourth.Type75Filter;
import app.photo.editor.gl.filter.effect.fourth.Type76Filter;
import app.photo.editor.gl.filter.effect.fourth.Type77Filter;
import app.photo.editor.gl.filter.effect.fourth.Type78Filter;
import app.photo.editor.gl.filter.effect.fourth.Type79Filter;
import app.photo.editor.gl.filter.effect.fourth.Type80Filter;
import app.photo.editor.gl.filter.effect.fourth.Type81Filter;
import app.photo.editor.gl.filter.effect.fourth.Type83Filter;
import app.photo.editor.gl.filter.effect.second.Type23Filter;
import app.photo.editor.gl.filter.effect.second.Type24Filter;
import app.photo.editor.gl.filter.effect.second.Type25Filter;
import app.photo.editor.gl.filter.effect.second.Type26Filter;
import app.photo.editor.gl.filter.effect.second.Type27Filter;
import app.photo.editor.gl.filter.effect.second.Type28Filter;
import app.photo.editor.gl.filter.effect.second.Type29Filter;
import app.photo.editor.gl.filter.effect.second.Type30Filter;
import app.photo.editor.gl.filter.effect.second.Type31Filter;
import app.photo.editor.gl.filter.effect.second.Type32Filter;
import app.photo.editor.gl.filter.effect.second.Type33Filter;
import app.photo.editor.gl.filter.effect.second.Type34Filter;
import app.photo.editor.gl.filter.effect.second.Type35Filter;
import app.photo.editor.gl.filter.effect.second.Type36Filter;
import app.photo.editor.gl.filter.effect.second.Type37Filter;
import app.photo.editor.gl.filter.effect.second.Type38Filter;
import app.photo.editor.gl.filter.effect.second.Type39Filter;
import app.photo.editor.gl.filter.effect.second.Type40Filter;
import app.photo.editor.gl.filter.effect.second.Type41Filter;
import app.photo.editor.gl.filter.effect.second.Type42Filter;
import app.photo.editor.gl.filter.effect.third.Type43Filter;
import app.photo.editor.gl.filter.effect.third.Type44Filter;
import app.photo.editor.gl.filter.effect.third.Type45Filter;
import app.photo.editor.gl.filter.effect.third.Type46Filter;
import app.photo.editor.gl.filter.effect.third.Type47Filter;
import app.photo.editor.gl.filter.effect.third.Type48Filter;
import app.photo.editor.gl.filter.effect.third.Type49Filter;
import app.photo.editor.gl.filter.effect.third.Type50Filter;
import app.photo.editor.gl.filter.effect.third.Type51Filter;
import app.photo.editor.gl.filter.effect.third.Type52Filter;
import app.photo.editor.gl.filter.effect.third.Type53Filter;
import app.photo.editor.gl.filter.effect.third.Type54Filter;
import app.photo.editor.gl.filter.effect.third.Type55Filter;
import app.photo.editor.gl.filter.effect.third.Type56Filter;
import app.photo.editor.gl.filter.effect.third.Type57Filter;
import app.photo.editor.gl.filter.effect.third.Type58Filter;
import app.photo.editor.gl.filter.effect.third.Type59Filter;
import app.photo.editor.gl.filter.effect.third.Type60Filter;
import app.photo.editor.gl.filter.effect.third.Type61Filter;
import app.photo.editor.gl.filter.extra.Type86Filter;
import app.photo.editor.gl.filter.extra.Type87Filter;
import app.photo.editor.gl.filter.preset.Type1Filter;
import app.photo.editor.gl.filter.preset.Type62Filter;
import app.photo.editor.gl.filter.preset.Type63Filter;
import app.photo.editor.gl.filter.preset.Type64Filter;
import app.photo.editor.gl.filter.preset.Type65Filter;
import app.photo.editor.gl.filter.preset.Type66Filter;
import app.photo.editor.gl.filter.special.Type84Filter;
import app.photo.editor.gl.filter.special.Type85Filter;
import app.photo.editor.gl.filter.type.FilterType;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Final, with only static members, so callers use it without creating an instance.
 */
public final class FilterUtils {

    /**
     * Shared, mutable, public list of FilterItem entries. No method in this class reads or assigns
     * it, so its contents and lifetime are set entirely by callers, and it is null until one of
     * them assigns it.
     */
    public static List<FilterItem> filterList;

    // Expects tightly packed RGBA data, 4 bytes per pixel
    public static int loadTextureFromBytes(byte[] bytes, int width, int height) {
        // The size check runs before any GL call, so a bad array throws without allocating a
        // texture name. For example, a 2x3 texture needs 2 * 3 * 4 = 24 bytes, and a 23- or
        // 25-byte array is rejected here.
        if (bytes.length != (width * height) * 4) {
            throw new RuntimeException("Illegal byte array");
        }
        // wrap uses the caller's array as backing storage with position 0, so glTexImage2D reads
        // from the first byte. The caller should not change the array until the upload call has
        // returned.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        if (buffer.array().length == (width * height) * 4) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            // A name of 0 means no texture was generated. 0 is returned so callers can test for
            // failure the same way they do with loadBitmapTexture.
            if (textures[0] == 0) {
                Log.d("TextureUtils", "Failed at glGenTextures");
                return 0;
            }
            // The texture stays bound only while it is set up and is
            // unbound again before returning.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            // Linear filtering both ways. No mipmaps are generated,
            // so the min filter must not be a mipmap mode or the texture would be incomplete.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            // Both wrap modes are GL_CLAMP_TO_EDGE, which GLES 2.0
            // also needs for textures whose sizes are not powers of two.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // RGBA with one unsigned byte per channel, which matches the 4-bytes-per-pixel
            // check above.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // The returned name belongs to the caller, who must free it with glDeleteTextures on
            // the same context once the texture is no longer drawn.
            return textures[0];
        }
        throw new RuntimeException("Illegal byte array");
    }


    /**
     * Opens fileName from the APK assets and decodes it into a bitmap. It returns null when the
     * asset cannot be opened, because the IOException is only printed, and it also returns null
     * when decodeStream cannot decode the data. Callers must therefore null-check before handing
     * the result to loadBitmapTexture, which rejects null.
     */
    public static Bitmap loadAssetBitmap(final Context context, final String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inputStream == null) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // The stream is closed after decoding whether or not a bitmap was produced. A failure to
        // close is printed, and the decoded bitmap is still returned.
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes a bitmap from a filesystem path. BitmapFactory.decodeFile returns null for a missing
     * file or non-image data, and loadBitmapTexture turns that null into a 0 texture name.
     */
    public static Bitmap loadBitmapFile(final String bitmapPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeFile(bitmapPath);
    }

    /**
     * Reads a text asset line by line and joins the lines with '\n'. This turns CRLF endings into
     * LF and ends the result with a newline whenever the asset has at least one line. For example,
     * "a\r\nb" comes back as "a\nb\n", and an empty asset gives an empty string. It returns null
     * when the asset cannot be opened or a read fails.
     */
    public static String readAssetText(final Context context, final String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            try {
                // InputStreamReader without a charset uses the platform default, which Android
                // fixes as UTF-8.
                final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                final StringBuilder sb = new StringBuilder();
                String nextLine;
                while ((nextLine = reader.readLine()) != null) {
                    sb.append(nextLine).append("\n");
                }
                // Closing the reader also closes the asset stream beneath it.
                reader.close();
                return sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Uploads bitmap into a new linear-filtered, edge-clamped GL_TEXTURE_2D and returns its name,
     * or 0 on failure. When sizeOut has at least two slots, it receives the width and then the
     * height. The bitmap is recycled once it is uploaded, so the caller must not draw, read or
     * reuse it afterwards.
     */
    public static int loadBitmapTexture(final Bitmap bitmap, final int[] sizeOut) {
        final int[] textures = {0};
        GLES20.glGenTextures(1, textures, 0);
        if (textures[0] == 0) {
            Log.d("TextureUtils", "Failed at glGenTextures");
            return 0;
        }
        // The texture name is generated before this null check, so it is deleted here rather than
        // left allocated when an upstream decode returned null. For example, a null from
        // loadBitmapFile ends here with 0 and no live texture.
        if (bitmap == null) {
            Log.d("TextureUtils", "Failed at decoding bitmap");
            GLES20.glDeleteTextures(1, textures, 0);
            return 0;
        }
        // A null sizeOut, or one with fewer than two slots, is skipped rather than throwing, so
        // callers that don't need the size can pass null.
        if (sizeOut != null && sizeOut.length >= 2) {
            sizeOut[0] = bitmap.getWidth();
            sizeOut[1] = bitmap.getHeight();
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // texImage2D takes its format and type from the bitmap's own config. loadTextureFromBytes
        // instead always uploads GL_RGBA with unsigned bytes.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // Recycling frees the bitmap's pixel memory right after the upload, since GL holds its own
        // copy of the texture data from this point on.
        bitmap.recycle();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textures[0];
    }

    @SuppressLint("WrongConstant")
    public static void shareImage(String imagePath, Context context, String shareApp) {
        File file = new File(imagePath);
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "Try it Now https://play.google.com/store/apps/details?id=" + context.getPackageName());
            shareIntent.setType("image/*");
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for that provider. That exception lands in the outer catch and shows the
            // generic toast instead of sharing.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));

            boolean isInstalled = false;
            try {
                // getPackageInfo serves only as a presence test. It throws NameNotFoundException
                // for a package that isn't installed, which leaves isInstalled false, and the
                // returned info is not used.
                context.getPackageManager().getPackageInfo(shareApp, PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // target app is not installed
            }

            if (isInstalled) {
                shareIntent.setPackage(shareApp);
                context.startActivity(Intent.createChooser(shareIntent, "Share"));
            } else {
                // Reached only when the package lookup failed. An empty shareApp means no specific
                // target, so the full chooser opens, while a named but missing app gets a toast.
                if (shareApp.equals("")) {
                    context.startActivity(Intent.createChooser(shareIntent, "Share"));
                } else {
                    Toast.makeText(context, "Please Install ", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any exception from building the URI or starting the chooser ends here with a toast
            // instead of propagating to the caller.
            Toast.makeText(context, "App Not Install", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Creates and compiles a shader of glType (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER) from source
     * and returns its name. It returns 0 if glCreateShader returned 0 or if compilation failed,
     * and in the failure case the shader is deleted first, so a 0 result leaves no shader object
     * behind. The caller attaches a non-zero result to a program and is responsible for deleting
     * it later.
     */
    public static int compileShader(final int glType, final String source) {
        final int shader = GLES20.glCreateShader(glType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            final int[] status = {0};
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            // A status of 0 is GL_FALSE. The info log has to be read before glDeleteShader,
            // because the shader object and its log are gone after deletion.
            if (status[0] == 0) {
                Log.e("ShaderUtils", "Could not compile shader " + glType + ":");
                Log.e("ShaderUtils", GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                return 0;
            }
        }
        return shader;
    }

    /**
     * Converts dp to pixels using the system display density and ignores the metrics of the passed
     * context. The int cast truncates toward zero, so 10 dp at density 2.75 gives 27.5, cast to
     * 27, where dpToPx would give 28.
     */
    public static int dpToPxFromSystem(final Context requestContext, final int value) {
        requestContext.getResources();
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Copies array into a direct buffer in native byte order, 4 bytes per float, which is the
     * layout glVertexAttribPointer needs for client-side arrays. It then sets the read position,
     * because put leaves the position at array.length. For example, position 2 on {x0, y0, x1, y1}
     * makes GL start reading at x1.
     */
    public static FloatBuffer createFloatBuffer(final float[] array, final int position) {
        final FloatBuffer floatBuffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(array);
        floatBuffer.position(position);
        return floatBuffer;
    }

    /**
     * Creates clazz through its public no-argument constructor and sets an overlay bitmap chosen
     * by the shared static MainCameraActivity2.selectedOverlay. The field is read at call time, so
     * it must be set before the call. Values 1 to 16 pick the matching numbered blender drawable,
     * while 0 and every value outside 1 to 16 get the same no-overlay drawable. Returns null if
     * any exception is thrown, for example when clazz has no accessible no-argument constructor.
     */
    public static GPUImageFilter createBlenderFilter(final Context context, final Class<? extends GPUImageTwoInputFilter> clazz) {
        try {
            // For example, selectedOverlay 3 yields a filter holding img_blender_03, and 17 or -1
            // falls to the final else and yields img_noanyfilter.
            int overlayIndex = MainCameraActivity2.selectedOverlay;
            if (overlayIndex == 0) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                // Each call decodes a new bitmap from resources, so repeated calls don't share one
                // bitmap between filters.
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_noanyfilter));
                return filter;
            } else if (overlayIndex == 1) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_01));
                return filter2;
            } else if (overlayIndex == 2) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_02));
                return filter2;
            } else if (overlayIndex == 3) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_03));
                return filter2;
            } else if (overlayIndex == 4) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_04));
                return filter2;
            } else if (overlayIndex == 5) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_05));
                return filter2;
            } else if (overlayIndex == 6) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_06));
                return filter2;
            } else if (overlayIndex == 7) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_07));
                return filter2;
            } else if (overlayIndex == 8) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_08));
                return filter2;
            } else if (overlayIndex == 9) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_09));
                return filter2;
            } else if (overlayIndex == 10) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_10));
                return filter2;
            } else if (overlayIndex == 11) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_11));
                return filter2;
            } else if (overlayIndex == 12) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_12));
                return filter2;
            } else if (overlayIndex == 13) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_13));
                return filter2;
            } else if (overlayIndex == 14) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_14));
                return filter2;
            } else if (overlayIndex == 15) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_15));
                return filter2;
            } else if (overlayIndex == 16) {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_blender_16));
                return filter2;
            } else {
                final GPUImageTwoInputFilter filter2 = clazz.newInstance();
                filter2.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_noanyfilter));
                return filter2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same selection as createBlenderFilter and reads the same selectedOverlay field, but
     * values 1 to 16 pick the numbered gradient drawables. Switching between the two factories
     * keeps the index, so 5 yields img_gradient_05 here and img_blender_05 there. 0 and all
     * out-of-range values get img_noanyfilter in both.
     */
    public static GPUImageFilter createGradientFilter(final Context context, final Class<? extends GPUImageTwoInputFilter> clazz) {
        try {
            int overlayIndex = MainCameraActivity2.selectedOverlay;
            if (overlayIndex == 0) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_noanyfilter));
                return filter;
            } else if (overlayIndex == 1) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_01));
                return filter;
            } else if (overlayIndex == 2) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_02));
                return filter;
            } else if (overlayIndex == 3) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_03));
                return filter;
            } else if (overlayIndex == 4) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_04));
                return filter;
            } else if (overlayIndex == 5) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_05));
                return filter;
            } else if (overlayIndex == 6) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_06));
                return filter;
            } else if (overlayIndex == 7) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_07));
                return filter;
            } else if (overlayIndex == 8) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_08));
                return filter;
            } else if (overlayIndex == 9) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_09));
                return filter;
            } else if (overlayIndex == 10) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_10));
                return filter;
            } else if (overlayIndex == 11) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_11));
                return filter;
            } else if (overlayIndex == 12) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_12));
                return filter;
            } else if (overlayIndex == 13) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_13));
                return filter;
            } else if (overlayIndex == 14) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_14));
                return filter;
            } else if (overlayIndex == 15) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_15));
                return filter;
            } else if (overlayIndex == 16) {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_gradient_16));
                return filter;
            } else {
                final GPUImageTwoInputFilter filter = clazz.newInstance();
                filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_noanyfilter));
                return filter;
            }
        } catch (Exception e) {
            // Failures are printed and reported as null, so callers must null-check before adding
            // the result to a filter chain.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rounds to the nearest pixel for non-negative dp by adding 0.5 before the int cast, so 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28. For negative dp the cast still truncates toward zero,
     * so -10 dp gives -27.5 + 0.5 = -27.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Drains all pending GL error flags and logs each one with label. glGetError returns and
     * clears one flag per call, so looping until GL_NO_ERROR leaves nothing for the next check to
     * pick up. Codes are logged as decimal ints; for example, GL_INVALID_ENUM appears as 1280.
     */
    public static void checkGlError(final String label) {
        while (true) {
            final int error = GLES20.glGetError();
            if (error == GLES20.GL_NO_ERROR) {
                break;
            }
            Log.e("ShaderUtils", label + ": glError " + error);
        }
    }

    /**
     * Clears any running animation first so the old and new animations don't overlap. It then sets
     * visibility before startAnimation, so a view made VISIBLE is already shown when the loaded
     * animation starts. An unknown animationId makes loadAnimation throw
     * Resources.NotFoundException before the visibility changes.
     */
    public static void showWithAnimation(final View view, final Context context, final int animationId, final int visibility) {
        view.clearAnimation();
        final Animation loadAnimation = AnimationUtils.loadAnimation(context, animationId);
        view.setVisibility(visibility);
        view.startAnimation(loadAnimation);
    }

    /**
     * Extracts the zip asset name into the directory path, creating that directory first.
     * Directory entries are created as they are reached. Files that already exist are skipped, so
     * a repeated call only writes entries that are still missing. IOExceptions are printed rather
     * than thrown, so extraction stops at the failing entry and keeps whatever was written up to
     * then.
     */
    public static void unzipAsset(final Context context, final String name, final String path) {
        final File file = new File(path);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        // Both streams are closed on every way out, an IOException too.
        try (final ZipInputStream zipInputStream = new ZipInputStream(context.getResources().getAssets().open(name))) {
            while (true) {
                // getNextEntry returns null once the archive has no more entries, which ends the
                // loop.
                final ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                Log.d("FileUtils", "upZipFile: " + nextEntry.getName());
                if (nextEntry.isDirectory()) {
                    final File directory = new File(path, nextEntry.getName());
                    if (directory.isDirectory()) {
                        continue;
                    }
                    directory.mkdirs();
                } else {
                    // The output path joins path and the entry name with '/', so path "dir" and
                    // entry "luts/a.png" give "dir/luts/a.png". That entry's parent folder must
                    // already exist, from an earlier directory entry or from disk, for
                    // FileOutputStream to open it.
                    final File outputFile = new File(path + "/" + nextEntry.getName());
                    // existing files are left untouched
                    if (outputFile.exists()) {
                        continue;
                    }
                    try (final FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                        final byte[] array = new byte[1024];
                        while (true) {
                            // read returns -1 at the end of the current entry, not of the whole
                            // archive. With the 1024-byte buffer, a 2500-byte entry is written in
                            // three chunks of 1024, 1024 and 452 bytes.
                            final int read = zipInputStream.read(array);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(array, 0, read);
                        }
                        // closeEntry runs inside the output try block, before the file stream is
                        // closed, and moves the zip stream to the end of this entry.
                        zipInputStream.closeEntry();
                    }
                }
            }
            zipInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the directory pathname if needed and returns a File named prefix + timestamp +
     * suffix inside it. The file itself is not created. The timestamp uses the pattern
     * yyyyMMdd_HHmmss in local time, so two calls within the same second with the same prefix and
     * suffix return the same name.
     */
    public static File createTimestampedFile(final String pathname, final String prefix, final String suffix) {
        final String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final File file = new File(pathname);
        // mkdirs returns false both when the directory already exists and when creation fails, and
        // the result is not checked, so callers find out only when they write the file.
        file.mkdirs();
        return new File(file, prefix + timestamp + suffix);
    }

    /**
     * Binds textureId on texture unit textureUnit, a GL_TEXTUREn constant, and points the sampler
     * uniform at unitIndex, which must be the n of that same unit, for example GL_TEXTURE1 with 1.
     * A textureId of 0 skips all three calls and leaves the unit and uniform as they were.
     * glUniform1i acts on the program currently in use, so the program that owns uniformLocation
     * must be active first.
     */
    public static void bindTextureUnit(final int textureId, final int textureUnit, final int uniformLocation, final int unitIndex) {
        if (textureId != 0) {
            GLES20.glActiveTexture(textureUnit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(uniformLocation, unitIndex);
        }
    }

    // Maps each effect type to its effect; unknown types fall back to the default effect
    public static GlFilter createEffectByType(final FilterType effectType, final Context context) {
        // The mapping uses FilterType.ordinal(), so reordering or inserting enum constants
        // silently changes which effect each type gets. Ordinal 0 and anything above 107 fall to
        // the default branch. A null effectType throws a NullPointerException here.
        switch (effectType.ordinal()) {
            // Case n returns a new TypenFilter(context) for every n from 1 to 107, with no gaps.
            // Each call builds a fresh instance, so no filter object is shared between callers.
            case 1: {
                return new Type1Filter(context);
            }
            case 2: {
                return new Type2Filter(context);
            }
            case 3: {
                return new Type3Filter(context);
            }
            case 4: {
                return new Type4Filter(context);
            }
            case 5: {
                return new Type5Filter(context);
            }
            case 6: {
                return new Type6Filter(context);
            }
            case 7: {
                return new Type7Filter(context);
            }
            case 8: {
                return new Type8Filter(context);
            }
            case 9: {
                return new Type9Filter(context);
            }
            case 10: {
                return new Type10Filter(context);
            }
            case 11: {
                return new Type11Filter(context);
            }
            case 12: {
                return new Type12Filter(context);
            }
            case 13: {
                return new Type13Filter(context);
            }
            case 14: {
                return new Type14Filter(context);
            }
            case 15: {
                return new Type15Filter(context);
            }
            case 16: {
                return new Type16Filter(context);
            }
            case 17: {
                return new Type17Filter(context);
            }
            case 18: {
                return new Type18Filter(context);
            }
            case 19: {
                return new Type19Filter(context);
            }
            case 20: {
                return new Type20Filter(context);
            }
            case 21: {
                return new Type21Filter(context);
            }
            case 22: {
                return new Type22Filter(context);
            }
            case 23: {
                return new Type23Filter(context);
            }
            case 24: {
                return new Type24Filter(context);
            }
            case 25: {
                return new Type25Filter(context);
            }
            case 26: {
                return new Type26Filter(context);
            }
            case 27: {
                return new Type27Filter(context);
            }
            case 28: {
                return new Type28Filter(context);
            }
            case 29: {
                return new Type29Filter(context);
            }
            case 30: {
                return new Type30Filter(context);
            }
            case 31: {
                return new Type31Filter(context);
            }
            case 32: {
                return new Type32Filter(context);
            }
            case 33: {
                return new Type33Filter(context);
            }
            case 34: {
                return new Type34Filter(context);
            }
            case 35: {
                return new Type35Filter(context);
            }
            case 36: {
                return new Type36Filter(context);
            }
            case 37: {
                return new Type37Filter(context);
            }
            case 38: {
                return new Type38Filter(context);
            }
            case 39: {
                return new Type39Filter(context);
            }
            case 40: {
                return new Type40Filter(context);
            }
            case 41: {
                return new Type41Filter(context);
            }
            case 42: {
                return new Type42Filter(context);
            }
            case 43: {
                return new Type43Filter(context);
            }
            case 44: {
                return new Type44Filter(context);
            }
            case 45: {
                return new Type45Filter(context);
            }
            case 46: {
                return new Type46Filter(context);
            }
            case 47: {
                return new Type47Filter(context);
            }
            case 48: {
                return new Type48Filter(context);
            }
            case 49: {
                return new Type49Filter(context);
            }
            case 50: {
                return new Type50Filter(context);
            }
            case 51: {
                return new Type51Filter(context);
            }
            case 52: {
                return new Type52Filter(context);
            }
            case 53: {
                return new Type53Filter(context);
            }
            case 54: {
                return new Type54Filter(context);
            }
            case 55: {
                return new Type55Filter(context);
            }
            case 56: {
                return new Type56Filter(context);
            }
            case 57: {
                return new Type57Filter(context);
            }
            case 58: {
                return new Type58Filter(context);
            }
            case 59: {
                return new Type59Filter(context);
            }
            case 60: {
                return new Type60Filter(context);
            }
            case 61: {
                return new Type61Filter(context);
            }
            // The case numbers don't follow the package split. Type1 and Type62 to Type66 come
            // from the preset package, Type82 from the effect package root, Type84 and Type85 from
            // special, and Type86 and Type87 from extra, so moving a class changes only its
            // import, not its case.
            case 62: {
                return new Type62Filter(context);
            }
            case 63: {
                return new Type63Filter(context);
            }
            case 64: {
                return new Type64Filter(context);
            }
            case 65: {
                return new Type65Filter(context);
            }
            case 66: {
                return new Type66Filter(context);
            }
            case 67: {
                return new Type67Filter(context);
            }
            case 68: {
                return new Type68Filter(context);
            }
            case 69: {
                return new Type69Filter(context);
            }
            case 70: {
                return new Type70Filter(context);
            }
            case 71: {
                return new Type71Filter(context);
            }
            case 72: {
                return new Type72Filter(context);
            }
            case 73: {
                return new Type73Filter(context);
            }
            case 74: {
                return new Type74Filter(context);
            }
            case 75: {
                return new Type75Filter(context);
            }
            case 76: {
                return new Type76Filter(context);
            }
            case 77: {
                return new Type77Filter(context);
            }
            case 78: {
                return new Type78Filter(context);
            }
            case 79: {
                return new Type79Filter(context);
            }
            case 80: {
                return new Type80Filter(context);
            }
            case 81: {
                return new Type81Filter(context);
            }
            case 82: {
                return new Type82Filter(context);
            }
            case 83: {
                return new Type83Filter(context);
            }
            case 84: {
                return new Type84Filter(context);
            }
            case 85: {
                return new Type85Filter(context);
            }
            case 86: {
                return new Type86Filter(context);
            }
            case 87: {
                return new Type87Filter(context);
            }
            case 88: {
                return new Type88Filter(context);
            }
            case 89: {
                return new Type89Filter(context);
            }
            case 90: {
                return new Type90Filter(context);
            }
            case 91: {
                return new Type91Filter(context);
            }
            case 92: {
                return new Type92Filter(context);
            }
            case 93: {
                return new Type93Filter(context);
            }
            case 94: {
                return new Type94Filter(context);
            }
            case 95: {
                return new Type95Filter(context);
            }
            case 96: {
                return new Type96Filter(context);
            }
            case 97: {
                return new Type97Filter(context);
            }
            case 98: {
                return new Type98Filter(context);
            }
            case 99: {
                return new Type99Filter(context);
            }
            case 100: {
                return new Type100Filter(context);
            }
            case 101: {
                return new Type101Filter(context);
            }
            case 102: {
                return new Type102Filter(context);
            }
            case 103: {
                return new Type103Filter(context);
            }
            case 104: {
                return new Type104Filter(context);
            }
            case 105: {
                return new Type105Filter(context);
            }
            case 106: {
                return new Type106Filter(context);
            }
            case 107: {
                return new Type107Filter(context);
            }
            // DefaultFilter is built with the same context, so any non-null type gets a usable
            // GlFilter rather than null.
            default: {
                return new DefaultFilter(context);
            }
        }
    }
}
