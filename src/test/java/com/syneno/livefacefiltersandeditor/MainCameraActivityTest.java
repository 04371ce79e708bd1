/*
 * Tests the face-sticker camera and the save screens it leads to. start builds the activity, waits
 * for the four sticker entries and passes the preview SurfaceView's holder to surfaceCreated.
 * Tests feed a preview frame through CameraDevice.previewFrame and then faces through
 * faceDetector.receiveFaces, and they check the overlay by drawing it into a bitmap. The capture
 * tests follow a still from the JpegCamera shadow through CameraStickerPhotoSaveActivity or
 * CameraPhotoSaveActivity to CameraPhotoShareActivity. The save tests check naming and failure
 * handling in the app's folder under Downloads.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.gms.vision.face.Face;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraDevice.JpegCamera.class)
public class MainCameraActivityTest {
    /**
     * The colour the sticker must show at the sampled point. Comparisons against it are exact, so
     * it must match the drawable's pixel there.
     */
    private static final int HAIR = Color.rgb(0x6D, 0x4C, 0x41);

    @Before
    public void setUp() {
        CameraDevice.setUp();
        StubConfig.save();
    }

    /** The screen with its stickers read and its preview surface there. */
    private static MainCameraActivity start() throws InterruptedException {
        MainCameraActivity camera = Robolectric.buildActivity(MainCameraActivity.class).setup().get();
        // The sticker list fills in asynchronously; four children means it is complete.
        CameraDevice.await(() -> camera.stickerList.getChildCount() == 4);
        camera.surfaceCreated(((SurfaceView) camera.findViewById(R.id.preview)).getHolder());
        return camera;
    }

    private static Bitmap draw(View view) {
        // Renders the view into a bitmap of its own size, so pixels can be checked without a
        // window.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void aTrackedFaceGetsTheStickerOverItMirroredAsTheFrontPreview() throws InterruptedException {
        MainCameraActivity camera = start();
        assertEquals(View.VISIBLE, camera.faceModeView.getVisibility());
        // Id 0 is the front camera registered in CameraDevice.setUp.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        GraphicOverlay overlay = camera.faceOverlay;
        // The overlay maps 480x640 preview coordinates onto its own size, and its widthScaleFactor
        // must equal that width ratio.
        float sx = overlay.getWidth() / 480f, sy = overlay.getHeight() / 640f;
        assertEquals(sx, overlay.widthScaleFactor, 0.001f);

        // The camera hands a frame to the detector; the face found in it reaches the screen's tracker.
        CameraDevice.previewFrame();
        // The face's position (100, 450) is its top-left corner and its size is 120x150, so its
        // centre is (160, 525).
        camera.faceDetector.receiveFaces(new Face(7, new PointF(100, 450), 120, 150, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Centre x 160 mirrored, less half the face; top: centre y lifted 180 px, half the face and 116 px.
        float left = overlay.getWidth() - 160 * sx - 60 * sx + 2, top = 525 * sy - 180 - 75 * sy - 116;
        Bitmap drawn = draw(overlay);
        // The sample point lies 60 px (scaled) right of the sticker's left edge. The unmirrored x
        // of 160·sx must stay transparent, which shows the sticker is mirrored.
        assertEquals(HAIR, drawn.getPixel((int) (left + 60 * sx), (int) (top + 30 * sy)));
        assertEquals(0, drawn.getPixel((int) (160 * sx), (int) (top + 30 * sy)));

        CameraDevice.previewFrame();
        // A frame with no faces must clear the sticker from the overlay.
        camera.faceDetector.receiveFaces();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, draw(overlay).getPixel((int) (left + 60 * sx), (int) (top + 30 * sy)));

        // None and back stop and restart the camera; the detector still hands the faces on.
        camera.stickerList.getChildAt(0).performClick();
        // Index 0 is no sticker and index 1 brings it back. After the restart, a new frame and
        // face must draw the sticker at the same spot again.
        camera.stickerList.getChildAt(1).performClick();
        CameraDevice.previewFrame();
        camera.faceDetector.receiveFaces(new Face(7, new PointF(100, 450), 120, 150, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HAIR, draw(overlay).getPixel((int) (left + 60 * sx), (int) (top + 30 * sy)));
    }

    @Test
    public void aFaceCaptureIsComposedWithItsStickerSavedAndShared() throws InterruptedException {
        MainCameraActivity camera = start();
        // A face is tracked before the capture, so the capture takes the sticker path and not the
        // plain one.
        CameraDevice.previewFrame();
        camera.faceDetector.receiveFaces(new Face(1, new PointF(100, 450), 120, 150, 0, 0));
        CameraDevice.JpegCamera.still = CameraDevice.picture(480, 640, Color.BLUE);

        camera.findViewById(R.id.btn_capture).performClick();
        assertEquals(View.VISIBLE, camera.loadingView.getVisibility());
        // Composing runs through posted work. Two seconds of looper time must be enough for the
        // loader to hide and the next screen to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, camera.loadingView.getVisibility());
        Intent compose = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraStickerPhotoSaveActivity.class.getName(), compose.getComponent().getClassName());
        // The "file" extra names the overlay image, and the photo is temp_1.png beside it. A width
        // of 480 shows the still was kept at full size.
        File overlayFile = new File(compose.getStringExtra("file"));
        File photoFile = new File(overlayFile.getParentFile(), "temp_1.png");
        assertEquals(480, BitmapFactory.decodeFile(photoFile.getPath()).getWidth());

        CameraStickerPhotoSaveActivity save = Robolectric.buildActivity(CameraStickerPhotoSaveActivity.class, compose).setup().get();
        // Saving combines photo and overlay into the app's folder, then starts the share screen
        // with the result's URI.
        save.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(CameraPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(Uri.parse(share.getStringExtra("imageToShare-uri")).getPath());
        assertEquals("Camera for iPhone 14", saved.getParentFile().getName());
        // The saved file must be handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        float sx = camera.faceOverlay.widthScaleFactor, sy = camera.faceOverlay.heightScaleFactor;
        // The sticker colour must appear in the composed picture at the mirrored spot, and the
        // bottom-left pixel must stay close to blue, showing the photo underneath.
        assertEquals(HAIR, picture.getPixel((int) (camera.faceOverlay.getWidth() - 160 * sx + 2), (int) (525 * sy - 180 - 75 * sy - 116 + 30 * sy)));
        CameraDevice.assertNear(Color.BLUE, picture.getPixel(10, picture.getHeight() - 10));
        // Both temporary pictures are deleted and the save screen finishes.
        assertFalse(overlayFile.exists() || photoFile.exists());
        assertTrue(save.isFinishing());

        CameraPhotoShareActivity shared = Robolectric.buildActivity(CameraPhotoShareActivity.class, share).setup().get();
        assertEquals(saved.getPath(), shared.filePath);
    }

    @Test
    public void withoutAStickerThePlainCameraCapturesForThePhotoSaveScreen() throws InterruptedException {
        MainCameraActivity camera = start();
        // Index 0 means no sticker: stickerBitmap is null, face mode is hidden, and the camera
        // keeps previewing.
        camera.stickerList.getChildAt(0).performClick();
        assertNull(MainCameraActivity.stickerBitmap);
        assertEquals(View.GONE, camera.faceModeView.getVisibility());
        assertTrue(shadowOf(camera.cameraView.camera).isPreviewing());
        CameraDevice.JpegCamera.still = CameraDevice.picture(480, 640, Color.GREEN);

        camera.findViewById(R.id.btn_capture).performClick();
        // This camera focuses on request only: the still is taken once it has focused.
        shadowOf(camera.cameraView.camera).invokeAutoFocusCallback(true, camera.cameraView.camera);

        Intent save = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraPhotoSaveActivity.class.getName(), save.getComponent().getClassName());
        // savedUri holds a plain file path. The still's centre pixel (240, 320) must be near
        // green.
        File still = new File(save.getStringExtra("savedUri"));
        CameraDevice.assertNear(Color.GREEN, BitmapFactory.decodeFile(still.getPath()).getPixel(240, 320));

        CameraPhotoSaveActivity saveScreen = Robolectric.buildActivity(CameraPhotoSaveActivity.class, save).setup().get();
        saveScreen.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(saveScreen).getNextStartedActivity();
        File saved = new File(Uri.parse(share.getStringExtra("imageToShare-uri")).getPath());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        CameraDevice.assertNear(Color.GREEN, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        // After saving, the temporary still is removed.
        assertFalse(still.exists());
    }

    @Test
    public void anOverlayThatCannotBeWrittenStillOpensTheSaveScreenOnThePhoto() throws InterruptedException {
        MainCameraActivity camera = start();
        CameraDevice.previewFrame();
        camera.faceDetector.receiveFaces(new Face(1, new PointF(100, 450), 120, 150, 0, 0));
        CameraDevice.JpegCamera.still = CameraDevice.picture(480, 640, Color.BLUE);
        // A folder with something in it where the overlay goes can't be replaced by a file.
        File temporary = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Temporary");
        // Because temp_2.png is a non-empty directory, the overlay can't be written there. The
        // compose screen must still open and show the 480-wide photo.
        new File(temporary, "temp_2.png/inside").mkdirs();

        camera.findViewById(R.id.btn_capture).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Intent compose = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraStickerPhotoSaveActivity.class.getName(), compose.getComponent().getClassName());
        CameraStickerPhotoSaveActivity save = Robolectric.buildActivity(CameraStickerPhotoSaveActivity.class, compose).setup().get();
        assertEquals(480, ((BitmapDrawable) ((ImageView) save.findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth());
    }

    /** The app's picture folder, already holding CameraPlus_0.png to CameraPlus_999.png. */
    private static File pictureFolderWithEveryNumber() throws IOException {
        // Files 0 to 999 are taken, so a save must pick a name beyond them. Each file holds one
        // byte, so an overwrite would show up in its length.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Camera for iPhone 14");
        folder.mkdirs();
        for (int i = 0; i < 1000; i++) {
            Files.write(new File(folder, "CameraPlus_" + i + ".png").toPath(), new byte[]{7});
        }
        return folder;
    }

    /** A save screen on a still (CameraPhotoSaveActivity) or on a face shot's two pictures. */
    private static Activity saveScreen(boolean sticker) throws IOException {
        // The cache folder "shot" gets a still and both face-shot pictures, each a 48x64 green
        // PNG. The face-shot screen receives temp_2.png's path and finds temp_1.png beside it.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot");
        dir.mkdirs();
        for (String name : new String[]{"still.jpg", "temp_1.png", "temp_2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                CameraDevice.picture(48, 64, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        if (sticker) {
            return Robolectric.buildActivity(CameraStickerPhotoSaveActivity.class,
                    new Intent().putExtra("file", new File(dir, "temp_2.png").getPath())).setup().get();
        }
        return Robolectric.buildActivity(CameraPhotoSaveActivity.class,
                new Intent().putExtra("savedUri", new File(dir, "still.jpg").getPath())).setup().get();
    }

    @Test
    public void savingAStillOrAFaceShotReplacesNoEarlierPicture() throws IOException {
        File folder = pictureFolderWithEveryNumber();
        for (boolean sticker : new boolean[]{false, true}) {
            saveScreen(sticker).findViewById(R.id.btn_save).performClick();
            // One millisecond of looper time runs the posted save work before the next screen is
            // built.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        for (int i = 0; i < 1000; i++) {
            // Every existing file must keep its single byte. 1002 entries means the 1000 originals
            // plus one new file per save.
            assertEquals(1, new File(folder, "CameraPlus_" + i + ".png").length());
        }
        assertEquals(1002, folder.list().length);
    }

    @Test
    public void aSaveThatCannotBeWrittenStaysOnTheScreenWithThePhotoAndSaysSo() throws IOException {
        // A file where the app's picture folder goes.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Camera for iPhone 14").createNewFile();
        // For both screens, a failed save must show the toast, start no activity, keep the screen
        // open and leave its source picture in the cache.
        for (boolean sticker : new boolean[]{false, true}) {
            Activity save = saveScreen(sticker);
            save.findViewById(R.id.btn_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("The photo could not be saved", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(save).getNextStartedActivity());
            assertFalse(save.isFinishing());
            assertTrue(new File(save.getCacheDir(), sticker ? "shot/temp_1.png" : "shot/still.jpg").exists());
        }
    }
}
