/*
 * Tests the filter camera screen in its three modes, which are chosen by
 * MainCameraScreenActivity's static mode flags, using Robolectric's native graphics and the
 * JpegCamera shadow as the camera. start sets the flags and then builds the activity. filter reads
 * GPUImage's private filter field by reflection. SavedPicture takes the place of the screen's
 * GPUImage, so a capture can be inspected and its save callback fired by hand. The tests check
 * that the back camera is opened, which blend or filter each list choice installs, and the capture
 * path from the button through autofocus to the photo save screen.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraDevice.JpegCamera.class)
public class MainCameraActivity2Test {

    @Before
    public void setUp() {
        CameraDevice.setUp();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // Reports OpenGL ES 2.0 (major version in the upper 16 bits) as the device configuration
        // that ActivityManager returns.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    /** The screen as the tile leaves the mode flags: live filter, gradient (third) or blender (camera). */
    private static MainCameraActivity2 start(boolean liveFilter, boolean gradient) {
        // The flags are static and outlive any one activity, so all three are set on each call.
        // Blender mode is the case where neither of the other two flags is set.
        MainCameraScreenActivity.liveFilterModeSelected = liveFilter;
        MainCameraScreenActivity.gradientModeSelected = gradient;
        MainCameraScreenActivity.cameraModeSelected = !liveFilter && !gradient;
        return Robolectric.buildActivity(MainCameraActivity2.class).setup().get();
    }

    private static GPUImageFilter filter(MainCameraActivity2 camera) {
        // GPUImage keeps its current filter in a private field named "filter". Reading it shows
        // what the screen installed without rendering a frame.
        return ReflectionHelpers.getField(camera.gpuImage, "filter");
    }

    @Test
    public void gradientAndBlenderModesBlendTheChosenOverlayIntoTheBackCameraPreview() {
        MainCameraActivity2 gradient = start(false, true);
        // Camera id 1 is the back camera registered in CameraDevice.setUp; the front camera is 0.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Gradient mode lists 17 items. Clicking index 5 must set selectedOverlay to 5 and install
        // an overlay blend whose second input is img_gradient_05; the two are compared at pixel
        // (0,0).
        assertEquals(17, gradient.itemList.getChildCount());
        gradient.itemList.getChildAt(5).performClick();
        assertEquals(5, MainCameraActivity2.selectedOverlay);
        GPUImageTwoInputFilter blend = (GPUImageTwoInputFilter) filter(gradient);
        assertEquals(GPUImageOverlayBlendFilter.class, blend.getClass());
        Bitmap overlay = BitmapFactory.decodeResource(gradient.getResources(), R.drawable.img_gradient_05);
        assertEquals(overlay.getPixel(0, 0), blend.getBitmap().getPixel(0, 0));

        // Starting again with both flags false gives blender mode. There, index 9 must install a
        // screen blend fed with img_blender_09.
        MainCameraActivity2 blender = start(false, false);
        blender.itemList.getChildAt(9).performClick();
        blend = (GPUImageTwoInputFilter) filter(blender);
        assertEquals(GPUImageScreenBlendFilter.class, blend.getClass());
        overlay = BitmapFactory.decodeResource(blender.getResources(), R.drawable.img_blender_09);
        assertEquals(overlay.getPixel(0, 0), blend.getBitmap().getPixel(0, 0));
    }

    @Test
    public void liveFilterModeListsTheFiltersAndAppliesTheChosenOne() throws InterruptedException {
        MainCameraActivity2 camera = start(true, false);
        // The filter list fills in asynchronously, so the test runs the looper until it holds 10
        // entries. Entry 1 is labelled Sepia, and clicking it must install the sepia tone filter.
        CameraDevice.await(() -> camera.itemList.getChildCount() == 10);
        assertEquals("Sepia", ((TextView) camera.itemList.getChildAt(1)).getText().toString());
        camera.itemList.getChildAt(1).performClick();
        assertEquals(GPUImageSepiaToneFilter.class, filter(camera).getClass());
    }

    /** GPUImage draws the filtered picture with GL: here it only takes what it is given. */
    static class SavedPicture extends GPUImage {
        /**
         * These fields keep the arguments of the last saveToPictures call, so the test can check
         * them and later call the listener itself.
         */
        Bitmap bitmap;
        String folder, name;
        OnPictureSavedListener listener;

        SavedPicture(Context context) {
            super(context);
        }

        @Override
        public void saveToPictures(Bitmap bitmap, String folder, String name, OnPictureSavedListener listener) {
            this.bitmap = bitmap;
            this.folder = folder;
            this.name = name;
            this.listener = listener;
        }
    }

    @Test
    public void aCaptureIsSavedThroughTheFilterAndShownInThePhotoSaveScreen() {
        MainCameraActivity2 camera = start(false, false);
        SavedPicture saved = new SavedPicture(camera);
        // The recorder must be in place before the capture, so that the screen saves through it.
        camera.gpuImage = saved;
        // JpegCamera compresses this 480x640 red bitmap into the JPEG still it hands over.
        CameraDevice.JpegCamera.still = CameraDevice.picture(480, 640, Color.RED);

        camera.findViewById(R.id.btn_capture).performClick();
        // The capture waits for autofocus. Reporting success lets the still be taken and passed on
        // to save.
        shadowOf(camera.cameraView.camera).invokeAutoFocusCallback(true, camera.cameraView.camera);

        // While the save is pending, the loader shows and rendering is on demand. After the
        // callback, both must revert.
        assertEquals(View.VISIBLE, camera.loadingView.getVisibility());
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, camera.surfaceView.getRenderMode());
        // The centre pixel (240, 320) of the bitmap handed to save must be within 8 per channel of
        // red, allowing for JPEG loss.
        CameraDevice.assertNear(Color.RED, saved.bitmap.getPixel(240, 320));
        assertEquals("Temp/temp_4.jpg", saved.folder + "/" + saved.name);

        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Temp/temp_4.jpg");
        // Firing the listener by hand stands in for a finished save. Its URI points at
        // Pictures/Temp/temp_4.jpg, which the screen must pass on as the "savedUri" extra.
        saved.listener.onPictureSaved(Uri.fromFile(picture));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, camera.loadingView.getVisibility());
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, camera.surfaceView.getRenderMode());
        // Once the save is done, no capture.jpg may remain in the cache folder.
        assertFalse(new File(camera.getCacheDir(), "capture.jpg").exists());
        Intent save = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraPhotoSaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(picture.getPath(), save.getStringExtra("savedUri"));
    }
}
