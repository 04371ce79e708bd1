/*
 * Reads the current OpenGL framebuffer of the editor's GLSurfaceView into a Bitmap. On the UI
 * thread it then shows the bitmap in the editor's image view, writes it as a JPEG to the editor's
 * saveFile() and points imageUri at that file. run() gets its GL interface from the EGL context
 * that is current on the calling thread, so it needs a thread with a current context, such as the
 * GL renderer thread. The pixel work stays on that thread, and the view and file work is posted
 * back with runOnUiThread.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLException;
import android.util.Log;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class GlSurfaceCaptureTask implements Runnable {
    public final IphoneCam_ImageEditorActivity activity;

    public GlSurfaceCaptureTask(IphoneCam_ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        int mWidth;
        int mHeight;
        int viewportSize;
        int b[];
        int bt[];
        Bitmap capturedBitmap;

        EGL10 egl = ((EGL10) EGLContext.getEGL());
        EGLContext context = egl.eglGetCurrentContext();
        GL10 gl = (GL10) context.getGL();

        mWidth = activity.glSurfaceView.getWidth();
        mHeight = activity.glSurfaceView.getHeight();
        // There are two int arrays of width×height each: b takes the raw read and bt the converted
        // image. A 1080×1920 surface needs 2,073,600 ints, about 8 MB, per array.
        viewportSize = mWidth * mHeight;
        b = new int[viewportSize];
        bt = new int[viewportSize];

        IntBuffer ib = IntBuffer.wrap(b);
        ((Buffer) ib).position(0);
        try {
            // glReadPixels fills rows bottom-up. With GL_RGBA and GL_UNSIGNED_BYTE, each int read
            // back on a little-endian device holds 0xAABBGGRR.
            gl.glReadPixels(0, 0, mWidth, mHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
            int i, k;
            // Flip rows vertically and swap the red and blue channels
            for (i = 0, k = 0; i < mHeight; i++, k++) {
                for (int j = 0; j < mWidth; j++) {
                    int pix = b[i * mWidth + j];
                    // Example: pix 0xFF3366CC (A FF, B 33, G 66, R CC) gives pb 0x33 and pr
                    // 0x00CC0000. Keeping the FF006600 bits then yields pix1 0xFFCC6633, the ARGB
                    // form with red CC, green 66 and blue 33.
                    int pb = (pix >> 16) & 0xff;
                    int pr = (pix << 16) & 0x00ff0000;
                    int pix1 = (pix & 0xff00ff00) | pr | pb;
                    // k always equals i, so source row i goes to row mHeight-1-i. With mHeight 4,
                    // row 0 lands in row 3.
                    bt[(mHeight - k - 1) * mWidth + j] = pix1;
                }
            }
            capturedBitmap = Bitmap.createBitmap(bt, mWidth, mHeight, Bitmap.Config.ARGB_8888);
        } catch (GLException e) {
            Log.e("#DEBUG", "createBitmapFromGLSurface: " + e.getMessage(), e);
            capturedBitmap = null;
        }

        // The result is copied into a final local so the anonymous UI Runnable can capture it.
        final Bitmap btMap = capturedBitmap;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed read leaves no bitmap: nothing is shown or saved, and imageUri is kept.
                if (btMap == null) {
                    return;
                }
                activity.imageView.setImageBitmap(btMap);

                File savedFile = activity.saveFile();

                if (savedFile.exists()) {
                    savedFile.delete();
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                btMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                try {
                    FileOutputStream fos = new FileOutputStream(savedFile);
                    // Quality 100 is the JPEG maximum. An IOException here is only printed, and
                    // imageUri is still set afterwards.
                    btMap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // imageUri is set after the write attempt, so it names this capture's file path
                // even if writing failed.
                activity.imageUri = Uri.fromFile(savedFile);

            }
        });
    }

}
