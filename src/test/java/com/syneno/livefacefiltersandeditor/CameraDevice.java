package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the camera screens' tests need of a device: storage, a front and a back camera, JPEG stills, preview frames, time. */
final class CameraDevice {
    private CameraDevice() {
    }

    /** Mounted storage with the public folders under its root, both cameras, and leave to use them. */
    static void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        ShadowCamera.addCameraInfo(1, back);
    }

    static Bitmap picture(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** For JPEG stills: each channel within 8 of the colour's. */
    static void assertNear(int color, int pixel) {
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(color) - Color.red(pixel)) <= 8
                && Math.abs(Color.green(color) - Color.green(pixel)) <= 8 && Math.abs(Color.blue(color) - Color.blue(pixel)) <= 8);
    }

    /** The camera that previews last hands on a 640x480 frame, as a device's does for each frame. */
    static void previewFrame() {
        shadowOf(JpegCamera.previewing).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
    }

    /** A camera whose stills are the JPEG of `still`. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        static Bitmap still;
        static Camera previewing;
        @RealObject
        Camera camera;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            previewing = camera;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            still.compress(Bitmap.CompressFormat.JPEG, 100, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** Runs the main looper, its clock going on, until done holds (background tasks take real time). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
