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

import com.karumi.dexter.R;
import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

import app.filter.util.data.item.FilterItem;
import app.filter.util.effect.base.BaseEffect;
import app.filter.util.effect.base.DefaultEffect;
import app.filter.util.effect.basic.BasicEffectA;
import app.filter.util.effect.basic.BasicEffectB;
import app.filter.util.effect.basic.BasicEffectC;
import app.filter.util.effect.basic.BasicEffectD;
import app.filter.util.effect.basic.BasicEffectE;
import app.filter.util.effect.basic.BasicEffectF;
import app.filter.util.effect.glow.GlowEffectB;
import app.filter.util.effect.glow.GlowEffectC;
import app.filter.util.effect.misc.MiscEffectA;
import app.filter.util.effect.misc.color.ColorEffectA;
import app.filter.util.effect.misc.color.ColorEffectB;
import app.filter.util.effect.misc.color.ColorEffectC;
import app.filter.util.effect.misc.color.ColorEffectD;
import app.filter.util.effect.misc.color.ColorEffectE;
import app.filter.util.effect.misc.color.ColorEffectF;
import app.filter.util.effect.misc.color.ColorEffectG;
import app.filter.util.effect.misc.color.ColorEffectH;
import app.filter.util.effect.misc.color.ColorEffectI;
import app.filter.util.effect.misc.color.ColorEffectJ;
import app.filter.util.effect.misc.color.ColorEffectK;
import app.filter.util.effect.misc.color.ColorEffectL;
import app.filter.util.effect.misc.color.ColorEffectM;
import app.filter.util.effect.misc.color.ColorEffectN;
import app.filter.util.effect.misc.color.ColorEffectO;
import app.filter.util.effect.misc.color.ColorEffectP;
import app.filter.util.effect.misc.color.ColorEffectQ;
import app.filter.util.effect.misc.color.ColorEffectR;
import app.filter.util.effect.misc.color.ColorEffectS;
import app.filter.util.effect.misc.color.ColorEffectT;
import app.filter.util.effect.misc.color.ColorEffectU;
import app.filter.util.effect.misc.light.LightEffectA;
import app.filter.util.effect.misc.light.LightEffectB;
import app.filter.util.effect.misc.light.LightEffectC;
import app.filter.util.effect.misc.light.LightEffectD;
import app.filter.util.effect.misc.light.LightEffectE;
import app.filter.util.effect.misc.light.LightEffectF;
import app.filter.util.effect.misc.light.LightEffectG;
import app.filter.util.effect.misc.light.LightEffectH;
import app.filter.util.effect.misc.light.LightEffectI;
import app.filter.util.effect.misc.light.LightEffectJ;
import app.filter.util.effect.misc.light.LightEffectK;
import app.filter.util.effect.misc.light.LightEffectL;
import app.filter.util.effect.misc.light.LightEffectM;
import app.filter.util.effect.misc.light.LightEffectN;
import app.filter.util.effect.misc.light.LightEffectO;
import app.filter.util.effect.misc.light.LightEffectP;
import app.filter.util.effect.misc.light.LightEffectQ;
import app.filter.util.effect.misc.light.LightEffectR;
import app.filter.util.effect.misc.light.LightEffectT;
import app.filter.util.effect.misc.light.LightEffectU;
import app.filter.util.effect.misc.sketch.SketchEffectA;
import app.filter.util.effect.misc.sketch.SketchEffectB;
import app.filter.util.effect.misc.sketch.SketchEffectC;
import app.filter.util.effect.misc.sketch.SketchEffectD;
import app.filter.util.effect.misc.sketch.SketchEffectE;
import app.filter.util.effect.misc.sketch.SketchEffectF;
import app.filter.util.effect.misc.sketch.SketchEffectG;
import app.filter.util.effect.misc.sketch.SketchEffectH;
import app.filter.util.effect.misc.sketch.SketchEffectI;
import app.filter.util.effect.misc.sketch.SketchEffectJ;
import app.filter.util.effect.misc.sketch.SketchEffectK;
import app.filter.util.effect.misc.sketch.SketchEffectL;
import app.filter.util.effect.misc.sketch.SketchEffectM;
import app.filter.util.effect.misc.sketch.SketchEffectN;
import app.filter.util.effect.misc.sketch.SketchEffectO;
import app.filter.util.effect.misc.sketch.SketchEffectP;
import app.filter.util.effect.misc.sketch.SketchEffectQ;
import app.filter.util.effect.misc.sketch.SketchEffectR;
import app.filter.util.effect.misc.sketch.SketchEffectS;
import app.filter.util.effect.misc.tone.ToneEffectA;
import app.filter.util.effect.misc.tone.ToneEffectB;
import app.filter.util.effect.misc.tone.ToneEffectC;
import app.filter.util.effect.misc.tone.ToneEffectD;
import app.filter.util.effect.misc.tone.ToneEffectE;
import app.filter.util.effect.misc.tone.ToneEffectF;
import app.filter.util.effect.misc.tone.ToneEffectG;
import app.filter.util.effect.misc.tone.ToneEffectH;
import app.filter.util.effect.misc.tone.ToneEffectI;
import app.filter.util.effect.misc.tone.ToneEffectJ;
import app.filter.util.effect.misc.tone.ToneEffectK;
import app.filter.util.effect.misc.tone.ToneEffectL;
import app.filter.util.effect.misc.tone.ToneEffectM;
import app.filter.util.effect.misc.tone.ToneEffectN;
import app.filter.util.effect.misc.tone.ToneEffectO;
import app.filter.util.effect.misc.tone.ToneEffectP;
import app.filter.util.effect.misc.tone.ToneEffectQ;
import app.filter.util.effect.misc.tone.ToneEffectR;
import app.filter.util.effect.misc.tone.ToneEffectS;
import app.filter.util.effect.misc.tone.ToneEffectT;
import app.filter.util.effect.misc.warp.WarpEffectA;
import app.filter.util.effect.misc.warp.WarpEffectB;
import app.filter.util.effect.misc.warp.WarpEffectC;
import app.filter.util.effect.misc.warp.WarpEffectD;
import app.filter.util.effect.misc.warp.WarpEffectE;
import app.filter.util.effect.misc.warp.WarpEffectF;
import app.filter.util.effect.misc.warp.WarpEffectG;
import app.filter.util.effect.misc.warp.WarpEffectH;
import app.filter.util.effect.misc.warp.WarpEffectJ;
import app.filter.util.effect.misc.warp.WarpEffectK;
import app.filter.util.effect.misc.warp.WarpEffectL;
import app.filter.util.effect.misc.warp.WarpEffectM;
import app.filter.util.effect.misc.warp.WarpEffectN;
import app.filter.util.effect.misc.warp.WarpEffectO;
import app.filter.util.effect.misc.warp.WarpEffectP;
import app.filter.util.effect.misc.warp.WarpEffectQ;
import app.filter.util.effect.type.EffectType;
import app.filter.util.effect.vignette.VignetteEffectB;
import app.filter.util.effect.vignette.VignetteEffectC;

import i.a.a.a.a.f_2;
import i.a.a.a.a.s;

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
 * Static helpers for the filter screens: GL texture and shader setup, asset and file loading, unit
 * conversion, sharing, and building effect and overlay filters. All GLES20 calls here must run on
 * a thread with a current GL context.
 */
public final class FilterUtils {

    /**
     * Shared across the whole app and has no initializer, so it stays null until some other code
     * assigns it.
     */
    public static List<FilterItem> filterList;

    // Expects tightly packed RGBA data, 4 bytes per pixel
    public static int loadTextureFromBytes(byte[] bytes, int width, int height) {
        // Example: a 2x3 image needs 2 * 3 * 4 = 24 bytes. The product is int arithmetic, so very
        // large sizes can wrap around before the comparison.
        if (bytes.length != (width * height) * 4) {
            throw new RuntimeException("Illegal byte array");
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        if (buffer.array().length == (width * height) * 4) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            // 0 is the GL name for no texture, so callers must treat a returned 0 as failure.
            if (textures[0] == 0) {
                Log.d("TextureUtils", "Failed at glGenTextures");
                return 0;
            }
            // 3553 is GL_TEXTURE_2D. The texture stays bound only while it is set up and is
            // unbound again before returning.
            GLES20.glBindTexture(3553, textures[0]);
            // 10240/10241 are the mag/min filters and 9729 is GL_LINEAR. No mipmaps are generated,
            // so the min filter must not be a mipmap mode or the texture would be incomplete.
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            // 10242/10243 are the S/T wrap modes and 33071 is GL_CLAMP_TO_EDGE, which GLES 2.0
            // also needs for textures whose sizes are not powers of two.
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            // 6408 is GL_RGBA and 5121 is GL_UNSIGNED_BYTE, which matches the 4-bytes-per-pixel
            // check above.
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, buffer);
            GLES20.glBindTexture(3553, 0);
            return textures[0];
        }
        throw new RuntimeException("Illegal byte array");
    }


    /**
     * Returns null when the asset cannot be opened; decoding failures also come back as null from
     * BitmapFactory.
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
        // The bitmap is decoded straight from the stream, so the options set above have no effect
        // on it.
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        return bitmap;
    }

    /**
     * Returns null if the file is missing or cannot be decoded.
     */
    public static Bitmap loadBitmapFile(final String bitmapPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
        return bitmap;
    }

    /**
     * Returns the whole asset with every line ending rewritten as "\n", including after the last
     * line. For example "a\r\nb" comes back as "a\nb\n". Returns null if the asset is missing or
     * reading fails partway.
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
                final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                final StringBuilder sb = new StringBuilder();
                String nextLine;
                while ((nextLine = reader.readLine()) != null) {
                    sb.append(nextLine).append("\n");
                }
                reader.close();
                return sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Uploads the bitmap as a linear, edge-clamped 2D texture and returns its GL name, or 0 on
     * failure. On success the bitmap is recycled, so the caller gives up the bitmap and must not
     * use it afterwards.
     */
    public static int loadBitmapTexture(final Bitmap bitmap, final int[] widthData) {
        final int[] textures = {0};
        GLES20.glGenTextures(1, textures, 0);
        if (textures[0] == 0) {
            Log.d("TextureUtils", "Failed at glGenTextures");
            return 0;
        }
        // The texture name is generated before the null check, so it has to be deleted here to
        // avoid leaking it.
        if (bitmap == null) {
            Log.d("TextureUtils", "Failed at decoding bitmap");
            GLES20.glDeleteTextures(1, textures, 0);
            return 0;
        }
        // Optional out-parameter: index 0 receives the width and index 1 the height. It is skipped
        // when the array is null or shorter than 2.
        if (widthData != null && widthData.length >= 2) {
            widthData[0] = bitmap.getWidth();
            widthData[1] = bitmap.getHeight();
        }
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        // The upload has to finish before the recycle on the next line, which frees the bitmap's
        // pixels.
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        bitmap.recycle();
        GLES20.glBindTexture(3553, 0);
        return textures[0];
    }

    @SuppressLint("WrongConstant")
    public static void shareImage(String imagePath, Context context, String shareApp) {
        File file = new File(imagePath);
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", context.getString(R.string.app_name) + "Try it Now https://play.google.com/store/apps/details?id=" + context.getPackageName());
            shareIntent.setType("image/*");
            // The authority is the package name plus ".provider", so a FileProvider with exactly
            // that authority must cover the file's directory, or getUriForFile throws and the
            // outer catch runs.
            shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));

            boolean isInstalled = false;
            try {
                // Used only as an installed check; the PackageInfo is discarded.
                context.getPackageManager().getPackageInfo(shareApp, PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // target app is not installed
            }

            if (isInstalled) {
                // Restricts the chooser to the given package.
                shareIntent.setPackage(shareApp);
                context.startActivity(Intent.createChooser(shareIntent, "Share"));
            } else {
                // Reached when the package lookup failed. The empty string is the caller's way of
                // asking for no target app.
                if (shareApp.equals("")) {
                    context.startActivity(Intent.createChooser(shareIntent, "Share"));
                } else {
                    Toast.makeText(context, "Please Install ", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "App Not Install", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns the shader name, or 0 if glCreateShader fails or compilation fails. A shader that
     * fails to compile is deleted here, so callers only need to check for 0.
     */
    public static int compileShader(final int glType, final String source) {
        final int shader = GLES20.glCreateShader(glType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            final int[] status = {0};
            // 35713 = GL_COMPILE_STATUS
            GLES20.glGetShaderiv(shader, 35713, status, 0);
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
     * Uses the system display density, not the context's. The result is truncated, not rounded: 10
     * dp at density 2.75 gives 27, while dpToPx gives 28.
     */
    public static int dpToPxFromSystem(final Context requestContext, final int value) {
        requestContext.getResources();
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static FloatBuffer createFloatBuffer(final float[] array, final int position) {
        // A direct buffer in native byte order, with 4 bytes per float, is what GL vertex
        // attribute pointers expect from Java buffers.
        final FloatBuffer floatBuffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(array);
        // put() leaves the position at the end of the data, so it is reset here. Example: position
        // 2 on an 8-float array makes reads start at element 2.
        floatBuffer.position(position);
        return floatBuffer;
    }

    /**
     * Picks the overlay drawable by MainCameraActivity2.selectedOverlay as read at call time.
     * Index 0 and any value outside 1..16 both use img_noanyfilter. Returns null if anything
     * throws, including when clazz has no accessible no-argument constructor.
     */
    public static f_2 createBlenderFilter(final Context context, final Class<? extends s> clazz) {
        try {
            // The same static index also drives createGradientFilter, so one selection picks
            // entries from both drawable sets.
            int overlayIndex = MainCameraActivity2.selectedOverlay;
            if (overlayIndex == 0) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_noanyfilter));
                return filter;
            } else if (overlayIndex == 1) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_01));
                return filter2;
            } else if (overlayIndex == 2) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_02));
                return filter2;
            } else if (overlayIndex == 3) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_03));
                return filter2;
            } else if (overlayIndex == 4) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_04));
                return filter2;
            } else if (overlayIndex == 5) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_05));
                return filter2;
            } else if (overlayIndex == 6) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_06));
                return filter2;
            } else if (overlayIndex == 7) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_07));
                return filter2;
            } else if (overlayIndex == 8) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_08));
                return filter2;
            } else if (overlayIndex == 9) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_09));
                return filter2;
            } else if (overlayIndex == 10) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_10));
                return filter2;
            } else if (overlayIndex == 11) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_11));
                return filter2;
            } else if (overlayIndex == 12) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_12));
                return filter2;
            } else if (overlayIndex == 13) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_13));
                return filter2;
            } else if (overlayIndex == 14) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_14));
                return filter2;
            } else if (overlayIndex == 15) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_15));
                return filter2;
            } else if (overlayIndex == 16) {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_blender_16));
                return filter2;
            } else {
                final s filter2 = clazz.newInstance();
                filter2.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_noanyfilter));
                return filter2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same selection rules as createBlenderFilter, but using the img_gradient_NN drawables: 0 or
     * out-of-range values give img_noanyfilter, and failures give null.
     */
    public static f_2 createGradientFilter(final Context context, final Class<? extends s> clazz) {
        try {
            int overlayIndex = MainCameraActivity2.selectedOverlay;
            if (overlayIndex == 0) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_noanyfilter));
                return filter;
            } else if (overlayIndex == 1) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_01));
                return filter;
            } else if (overlayIndex == 2) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_02));
                return filter;
            } else if (overlayIndex == 3) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_03));
                return filter;
            } else if (overlayIndex == 4) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_04));
                return filter;
            } else if (overlayIndex == 5) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_05));
                return filter;
            } else if (overlayIndex == 6) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_06));
                return filter;
            } else if (overlayIndex == 7) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_07));
                return filter;
            } else if (overlayIndex == 8) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_08));
                return filter;
            } else if (overlayIndex == 9) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_09));
                return filter;
            } else if (overlayIndex == 10) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_10));
                return filter;
            } else if (overlayIndex == 11) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_11));
                return filter;
            } else if (overlayIndex == 12) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_12));
                return filter;
            } else if (overlayIndex == 13) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_13));
                return filter;
            } else if (overlayIndex == 14) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_14));
                return filter;
            } else if (overlayIndex == 15) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_15));
                return filter;
            } else if (overlayIndex == 16) {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_gradient_16));
                return filter;
            } else {
                final s filter = clazz.newInstance();
                filter.i(BitmapFactory.decodeResource(context.getResources(), com.camera.hdcamera.cameraforiphone14.R.drawable.img_noanyfilter));
                return filter;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rounds to the nearest pixel using the context's density: 10 dp at density 2.75 gives
     * (int)(27.5 + 0.5) = 28.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Only logs and never throws. It keeps calling glGetError until it returns 0 (GL_NO_ERROR)
     * because GL can hold several error flags at once. Reading a single value would leave older
     * errors to show up under a later label.
     */
    public static void checkGlError(final String label) {
        while (true) {
            final int glGetError = GLES20.glGetError();
            if (glGetError == 0) {
                break;
            }
            Log.e("ShaderUtils", label + ": glError " + glGetError);
        }
    }

    /**
     * Any running animation is cleared first so the new one does not mix with it. The visibility
     * changes right away, not when the animation ends.
     */
    public static void showWithAnimation(final View view, final Context context, final int animationId, final int visibility) {
        view.clearAnimation();
        final Animation loadAnimation = AnimationUtils.loadAnimation(context, animationId);
        view.setVisibility(visibility);
        view.startAnimation(loadAnimation);
    }

    /**
     * Extracts a zip asset into path, creating path if needed. Entries are written in stream
     * order. Any IOException stops the rest of the extraction, but files already written stay in
     * place.
     */
    public static void unzipAsset(final Context context, final String name, final String path) {
        final File file = new File(path);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        try {
            final ZipInputStream zipInputStream = new ZipInputStream(context.getResources().getAssets().open(name));
            while (true) {
                final ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                Log.d("FileUtils", "upZipFile: " + nextEntry.getName());
                if (nextEntry.isDirectory()) {
                    // Directory entries are created on their own. A file entry whose parent folder
                    // does not exist yet fails in FileOutputStream and ends the whole extraction
                    // through the catch below.
                    final File directory = new File(path, nextEntry.getName());
                    if (directory.isDirectory()) {
                        continue;
                    }
                    directory.mkdirs();
                } else {
                    // Entry names are joined onto path as given, so names containing ".." segments
                    // resolve outside path.
                    final File outputFile = new File(path + "/" + nextEntry.getName());
                    // existing files are left untouched
                    if (outputFile.exists()) {
                        continue;
                    }
                    final FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    final byte[] array = new byte[1024];
                    while (true) {
                        final int read = zipInputStream.read(array);
                        // read returns -1 at the end of the current entry; a 0 is also treated as
                        // the end.
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(array, 0, read);
                    }
                    zipInputStream.closeEntry();
                    fileOutputStream.close();
                }
            }
            zipInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent directories but not the file itself. Example name: prefix +
     * "yyyyMMdd_HHmmss" + suffix. The timestamp has only second resolution, so two calls in the
     * same second with the same prefix and suffix return the same file.
     */
    public static File createTimestampedFile(final String pathname, final String prefix, final String suffix) {
        final String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final File file = new File(pathname);
        file.mkdirs();
        return new File(file, prefix + timestamp + suffix);
    }

    /**
     * textureUnit is the GL enum (GL_TEXTURE0 + n) while unitIndex is the plain n, and the two
     * must match: for example GL_TEXTURE0 + 2 with unitIndex 2. With textureId 0 nothing is bound
     * and the sampler uniform is left unchanged.
     */
    public static void bindTextureUnit(final int textureId, final int textureUnit, final int uniformLocation, final int unitIndex) {
        if (textureId != 0) {
            GLES20.glActiveTexture(textureUnit);
            GLES20.glBindTexture(3553, textureId);
            GLES20.glUniform1i(uniformLocation, unitIndex);
        }
    }

    // Maps each effect type to its effect; unknown types fall back to the default effect
    public static BaseEffect createEffectByType(final EffectType effectType, final Context context) {
        // The mapping uses EffectType.ordinal(), so reordering or inserting enum constants
        // silently changes which effect each type gets. Ordinal 0 and anything above 107 fall to
        // the default branch. A null effectType throws a NullPointerException here.
        switch (effectType.ordinal()) {
            case 1: {
                return new BasicEffectA(context);
            }
            case 2: {
                return new ColorEffectK(context);
            }
            case 3: {
                return new ColorEffectC(context);
            }
            case 4: {
                return new ColorEffectT(context);
            }
            case 5: {
                return new ColorEffectG(context);
            }
            case 6: {
                return new ColorEffectP(context);
            }
            case 7: {
                return new ColorEffectN(context);
            }
            case 8: {
                return new ColorEffectJ(context);
            }
            case 9: {
                return new ColorEffectO(context);
            }
            case 10: {
                return new ColorEffectH(context);
            }
            case 11: {
                return new ColorEffectD(context);
            }
            case 12: {
                return new ColorEffectL(context);
            }
            case 13: {
                return new ColorEffectQ(context);
            }
            case 14: {
                return new ColorEffectE(context);
            }
            case 15: {
                return new ColorEffectR(context);
            }
            case 16: {
                return new ColorEffectA(context);
            }
            case 17: {
                return new ColorEffectS(context);
            }
            case 18: {
                return new ColorEffectM(context);
            }
            case 19: {
                return new ColorEffectU(context);
            }
            case 20: {
                return new ColorEffectB(context);
            }
            case 21: {
                return new ColorEffectI(context);
            }
            case 22: {
                return new ColorEffectF(context);
            }
            case 23: {
                return new ToneEffectA(context);
            }
            case 24: {
                return new ToneEffectB(context);
            }
            case 25: {
                return new ToneEffectC(context);
            }
            case 26: {
                return new ToneEffectD(context);
            }
            case 27: {
                return new ToneEffectE(context);
            }
            case 28: {
                return new ToneEffectF(context);
            }
            case 29: {
                return new ToneEffectG(context);
            }
            case 30: {
                return new ToneEffectH(context);
            }
            case 31: {
                return new ToneEffectI(context);
            }
            case 32: {
                return new ToneEffectJ(context);
            }
            case 33: {
                return new ToneEffectK(context);
            }
            case 34: {
                return new ToneEffectL(context);
            }
            case 35: {
                return new ToneEffectM(context);
            }
            case 36: {
                return new ToneEffectN(context);
            }
            case 37: {
                return new ToneEffectO(context);
            }
            case 38: {
                return new ToneEffectP(context);
            }
            case 39: {
                return new ToneEffectQ(context);
            }
            case 40: {
                return new ToneEffectR(context);
            }
            case 41: {
                return new ToneEffectS(context);
            }
            case 42: {
                return new ToneEffectT(context);
            }
            case 43: {
                return new SketchEffectA(context);
            }
            case 44: {
                return new SketchEffectB(context);
            }
            case 45: {
                return new SketchEffectC(context);
            }
            case 46: {
                return new SketchEffectD(context);
            }
            case 47: {
                return new SketchEffectE(context);
            }
            case 48: {
                return new SketchEffectF(context);
            }
            case 49: {
                return new SketchEffectG(context);
            }
            case 50: {
                return new SketchEffectH(context);
            }
            case 51: {
                return new SketchEffectI(context);
            }
            case 52: {
                return new SketchEffectJ(context);
            }
            case 53: {
                return new SketchEffectK(context);
            }
            case 54: {
                return new SketchEffectL(context);
            }
            case 55: {
                return new SketchEffectM(context);
            }
            case 56: {
                return new SketchEffectN(context);
            }
            case 57: {
                return new SketchEffectO(context);
            }
            case 58: {
                return new SketchEffectP(context);
            }
            case 59: {
                return new SketchEffectQ(context);
            }
            case 60: {
                return new SketchEffectR(context);
            }
            case 61: {
                return new SketchEffectS(context);
            }
            case 62: {
                return new BasicEffectB(context);
            }
            case 63: {
                return new BasicEffectC(context);
            }
            case 64: {
                return new BasicEffectD(context);
            }
            case 65: {
                return new BasicEffectE(context);
            }
            case 66: {
                return new BasicEffectF(context);
            }
            case 67: {
                return new WarpEffectD(context);
            }
            case 68: {
                return new WarpEffectA(context);
            }
            case 69: {
                return new WarpEffectK(context);
            }
            case 70: {
                return new WarpEffectE(context);
            }
            case 71: {
                return new WarpEffectL(context);
            }
            case 72: {
                return new WarpEffectP(context);
            }
            case 73: {
                return new WarpEffectB(context);
            }
            case 74: {
                return new WarpEffectQ(context);
            }
            case 75: {
                return new WarpEffectF(context);
            }
            case 76: {
                return new WarpEffectM(context);
            }
            case 77: {
                return new WarpEffectO(context);
            }
            case 78: {
                return new WarpEffectH(context);
            }
            case 79: {
                return new WarpEffectN(context);
            }
            case 80: {
                return new WarpEffectG(context);
            }
            case 81: {
                return new WarpEffectJ(context);
            }
            case 82: {
                return new MiscEffectA(context);
            }
            case 83: {
                return new WarpEffectC(context);
            }
            case 84: {
                return new VignetteEffectB(context);
            }
            case 85: {
                return new VignetteEffectC(context);
            }
            case 86: {
                return new GlowEffectB(context);
            }
            case 87: {
                return new GlowEffectC(context);
            }
            case 88: {
                return new LightEffectI(context);
            }
            case 89: {
                return new LightEffectP(context);
            }
            case 90: {
                return new LightEffectH(context);
            }
            case 91: {
                return new LightEffectU(context);
            }
            case 92: {
                return new LightEffectK(context);
            }
            case 93: {
                return new LightEffectT(context);
            }
            case 94: {
                return new LightEffectC(context);
            }
            case 95: {
                return new LightEffectD(context);
            }
            case 96: {
                return new LightEffectB(context);
            }
            case 97: {
                return new LightEffectE(context);
            }
            case 98: {
                return new LightEffectO(context);
            }
            case 99: {
                return new LightEffectR(context);
            }
            case 100: {
                return new LightEffectM(context);
            }
            case 101: {
                return new LightEffectG(context);
            }
            case 102: {
                return new LightEffectL(context);
            }
            case 103: {
                return new LightEffectA(context);
            }
            case 104: {
                return new LightEffectN(context);
            }
            case 105: {
                return new LightEffectF(context);
            }
            case 106: {
                return new LightEffectQ(context);
            }
            case 107: {
                return new LightEffectJ(context);
            }
            default: {
                return new DefaultEffect(context);
            }
        }
    }
}
