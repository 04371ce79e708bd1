/*
 * Robolectric tests, with native graphics, of the effect camera screen. Each test builds the
 * screen through start(), then drives it by clicks, raw touch events and calls on its controller
 * and renderer. Work handed to the renderer waits in its pendingTasks queue. Tests count that
 * queue to see that a focus, shot, camera switch or recording was asked for, and run a task by
 * hand where its effect is needed. Face detection is fed by invoking the shadow camera's preview
 * callback and then handing faces to the detector.
 */
package com.jalravex.ads.omoshiroilib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.vision.face.Face;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import app.filter.util.FilterUtils;
import app.gl.filter.core.FilterAddTask;
import app.photo.editor.gl.filter.effect.first.Type2Filter;
import media.camera.effect.core.render.CameraEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPreviewActivityTest {

    @Test
    public void opensWithItsFilterAndFaceListsAndAChoiceReachesThePreview() {
        CameraPreviewActivity camera = start();
        // The filter list starts hidden; the filter button shows it and marks itself selected.
        assertEquals(View.GONE, camera.filterList.getVisibility());
        click(camera, R.id.btn_switch_filter);
        assertEquals(View.VISIBLE, camera.filterList.getVisibility());
        assertTrue(camera.switchFilterButton.isSelected());
        // NONE, the divider, then the 107 filters, each with its thumbnail from thumbs.zip.
        assertEquals(109, camera.filterList.getAdapter().getItemCount());
        // Row 3 is the second filter after NONE and the divider; choosing it queues a
        // FilterAddTask that adds a Type2Filter to the renderer's filter group.
        View rose = row(camera.filterList, 3);
        assertEquals("ROSE", ((TextView) rose.findViewById(R.id.filter_thumb_name)).getText().toString());
        assertNotNull(((ImageView) rose.findViewById(R.id.filter_thumb_image)).getDrawable());
        rose.findViewById(R.id.filter_root).performClick();
        FilterAddTask task = (FilterAddTask) camera.controller.renderer.pendingTasks.getLast();
        assertSame(camera.controller.renderer.filterGroup, task.group);
        assertEquals(Type2Filter.class, task.filter.getClass());

        // The face button swaps panels: the filter list hides and its button is deselected, while
        // the effect list shows the eleven entries of FilterUtils.filterList itself, the same list
        // object.
        click(camera, R.id.btn_switch_face);
        assertEquals(View.GONE, camera.filterList.getVisibility());
        assertFalse(camera.switchFilterButton.isSelected());
        assertEquals(View.VISIBLE, camera.effectList.getVisibility());
        assertSame(FilterUtils.filterList, ((media.camera.effect.core.effects.EffectAdapter) camera.effectList.getAdapter()).items);
        assertEquals(11, camera.effectList.getAdapter().getItemCount());
        // Row 10 is the last row, and clicking it sets the renderer's effect item to that row's
        // filter name.
        View tiger = row(camera.effectList, 10);
        assertNotNull(((ImageView) tiger.findViewById(R.id.effect_item_image)).getDrawable());
        tiger.performClick();
        assertEquals("900317_1_tiger", camera.controller.renderer.effectFilter.item.filter);
        // The camera's frames (640x480, 480x640 upright) go to the detector; the effect is drawn over
        // each face found in one, placed as its part of the surface whatever the view's size.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Camera 0 is registered with the shadow camera before openCamera, so there is a camera to
        // open.
        camera.controller.renderer.openCamera();
        camera.controller.previewListener.onPreviewSizeChanged(720, 1280);
        // A 4:2:0 YUV frame of 640x480 takes 1.5 bytes a pixel: 640 * 480 * 3 / 2 = 460800 bytes.
        shadowOf(camera.controller.renderer.cameraEngine.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        camera.controller.faceDetector.receiveFaces(new Face(7, new PointF(180, 320), 200, 240, 0, 0));
        // Faces are scaled to the upright 480x640 frame: left 180 / 480 = 0.375, top 320 / 640 =
        // 0.5, right (180 + 200) / 480, bottom (320 + 240) / 640 = 0.875. The 720x1280 size given
        // above does not change them.
        assertEquals(Collections.singletonList(new RectF(0.375f, 0.5f, 380 / 480f, 0.875f)), camera.controller.renderer.effectFilter.faces);
        // Square pictures show the frame's middle 480x480: the same face reaches the surface's bottom.
        click(camera, R.id.btn_camera_picture_type);
        // In square mode the middle 480x480 is used, cutting 80 from the top. So top is (320 - 80)
        // / 480 = 0.5 and bottom is (560 - 80) / 480 = 1, while left and right keep the full 480
        // width.
        camera.controller.renderer.onSurfaceChanged(null, 1080, 1080);
        shadowOf(camera.controller.renderer.cameraEngine.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        camera.controller.faceDetector.receiveFaces(new Face(7, new PointF(180, 320), 200, 240, 0, 0));
        assertEquals(Collections.singletonList(new RectF(0.375f, 0.5f, 380 / 480f, 1f)), camera.controller.renderer.effectFilter.faces);
        // The front camera is shown mirrored: a face in the frame's left part is drawn in the surface's right part.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        click(camera, R.id.btn_switch_camera);
        // Switching only queues a task, so running it by hand puts the front camera in place
        // before the next frame.
        camera.controller.renderer.pendingTasks.getLast().run();
        shadowOf(camera.controller.renderer.cameraEngine.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        // The view is still square and now mirrored across the width: left 1 - (60 + 120) / 480 =
        // 0.625, right 1 - 60 / 480 = 0.875, top (320 - 80) / 480 = 0.5, bottom (480 - 80) / 480.
        camera.controller.faceDetector.receiveFaces(new Face(7, new PointF(60, 320), 120, 160, 0, 0));
        assertEquals(Collections.singletonList(new RectF(0.625f, 0.5f, 0.875f, 400 / 480f)), camera.controller.renderer.effectFilter.faces);
        shadowOf(camera.controller.renderer.cameraEngine.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        // A frame whose detection returns no faces leaves the face list empty.
        camera.controller.faceDetector.receiveFaces();
        assertTrue(camera.controller.renderer.effectFilter.faces.isEmpty());
        // Row 0 clears the effect, shown by an item type of -1, and the face button then hides the
        // list again.
        row(camera.effectList, 0).performClick();
        assertEquals(-1, camera.controller.renderer.effectFilter.item.type);
        click(camera, R.id.btn_switch_face);
        assertEquals(View.GONE, camera.effectList.getVisibility());
    }

    @Test
    public void settingsPanelTogglesAndCameraButtonsSwitchTheirState() {
        CameraPreviewActivity camera = start();
        // The settings button shows the settings panel and marks itself selected.
        click(camera, R.id.btn_camera_setting);
        assertEquals(View.VISIBLE, camera.cameraSettingContent.getVisibility());
        assertTrue(camera.settingButton.isSelected());

        // The light toggle flips the engine's torch flag and recolours its label: the app colour
        // while on, opaque white 0xFFFFFFFF while off.
        click(camera, R.id.btn_camera_light);
        assertTrue(camera.lightToggle.isActive());
        assertEquals(camera.getResources().getColor(R.color.app_color), camera.lightToggle.label.getCurrentTextColor());
        assertTrue(camera.controller.renderer.cameraEngine.torch);
        click(camera, R.id.btn_camera_light);
        assertFalse(camera.lightToggle.isActive());
        assertEquals(0xFFFFFFFF, camera.lightToggle.label.getCurrentTextColor());
        assertFalse(camera.controller.renderer.cameraEngine.torch);

        // With the camera's 720x1280 preview, picture type makes the preview square.
        CameraEngine engine = camera.controller.renderer.cameraEngine;
        // The preview size is set on the engine directly; square mode then makes the GL view as
        // tall as it is wide, 720, and a second click restores 1280.
        engine.previewWidth = 720;
        engine.previewHeight = 1280;
        click(camera, R.id.btn_camera_picture_type);
        assertEquals(720, camera.glRootView.height);
        click(camera, R.id.btn_camera_picture_type);
        assertEquals(1280, camera.glRootView.height);

        click(camera, R.id.btn_camera_setting);
        assertEquals(View.GONE, camera.cameraSettingContent.getVisibility());
        assertFalse(camera.settingButton.isSelected());

        // Switching camera sets the engine's front flag, selects the switch button and queues
        // exactly one renderer task.
        int tasks = camera.controller.renderer.pendingTasks.size();
        click(camera, R.id.btn_switch_camera);
        assertTrue(engine.front);
        assertTrue(camera.cameraSwitchButton.isSelected());
        assertEquals(tasks + 1, camera.controller.renderer.pendingTasks.size());

        // The app settings button opens this package's details page in system settings, addressed
        // by a package: URI.
        click(camera, R.id.btn_app_setting);
        Intent settings = shadowOf(camera).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + camera.getPackageName(), settings.getDataString());
    }

    @Test
    public void takingAPictureFlashesSavesPicJpgAndOpensDecorateOnIt() throws Exception {
        CameraPreviewActivity camera = start();
        // The renderer hands on the surface's size once GL has it.
        camera.controller.previewListener.onPreviewSizeChanged(4, 2);
        shoot(camera);
        // The capture flash shows at its initial animated state, and the action tip hides.
        assertEquals(View.VISIBLE, camera.captureAnimation.getVisibility());
        assertEquals(camera.captureAnimation.initialState, camera.captureAnimation.animatedState.get());
        assertEquals(View.GONE, camera.actionTipView.getVisibility());

        // Running the queued capture task by hand does the save; the decorate screen is started
        // later, so it is polled for.
        camera.controller.renderer.pendingTasks.getLast().run();
        Intent decorate = awaitStarted(camera);
        assertEquals(DecorateActivity.class.getName(), decorate.getComponent().getClassName());
        // Type 1 marks a picture; recordings use type 2.
        assertEquals(1, decorate.getIntExtra("saved_media_type", 0));
        File picture = new File(decorate.getStringExtra("saved_media_file"));
        assertEquals(camera.getCacheDir(), picture.getParentFile());
        // A name is Pic_, the year-month-day date, the time with colons, three more digits, then
        // .jpg; the decoded width of 4 matches the surface size given above.
        assertTrue(picture.getName().matches("Pic_\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d:\\d\\d_\\d{3}\\.jpg"));
        assertEquals(4, BitmapFactory.decodeFile(picture.getPath()).getWidth());
    }

    @Test
    public void timeLapseCountsDownThreeSecondsBeforeTheShot() {
        CameraPreviewActivity camera = start();
        // With time lapse on, a shot first counts down.
        click(camera, R.id.btn_camera_time_lapse);
        int tasks = camera.controller.renderer.pendingTasks.size();
        shoot(camera);
        // Each second shows the next of 3, 2 and 1 with no task queued yet; after the third second
        // the number hides and the capture is queued.
        for (String count : new String[]{"3", "2", "1"}) {
            assertEquals(View.VISIBLE, camera.timeLapseNumber.getVisibility());
            assertEquals(count, camera.timeLapseNumber.getText().toString());
            assertEquals(tasks, camera.controller.renderer.pendingTasks.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.GONE, camera.timeLapseNumber.getVisibility());
        assertEquals(tasks + 1, camera.controller.renderer.pendingTasks.size());
        assertEquals(View.VISIBLE, camera.captureAnimation.getVisibility());
    }

    @Test
    public void aTouchOnThePreviewFocusesThereOrShootsInTouchShotMode() {
        CameraPreviewActivity camera = start();
        int tasks = camera.controller.renderer.pendingTasks.size();
        // A touch in normal mode focuses: the focus ring is centred on x = 200 within half a
        // pixel, one focus task is queued and no capture flash runs.
        touch(camera.glRootView, MotionEvent.ACTION_DOWN, 200, 300);
        assertEquals(View.GONE, camera.actionTipView.getVisibility());
        assertNotNull(camera.focusAnimView.getAnimation());
        assertEquals(200 - camera.focusAnimView.getWidth() / 2f, camera.focusAnimView.getX(), 0.5f);
        assertEquals(tasks + 1, camera.controller.renderer.pendingTasks.size());
        assertEquals(View.GONE, camera.captureAnimation.getVisibility());

        // In touch-shot mode the same touch takes a picture, queuing a second task and starting
        // the flash.
        click(camera, R.id.btn_camera_touch);
        touch(camera.glRootView, MotionEvent.ACTION_DOWN, 200, 300);
        assertEquals(View.VISIBLE, camera.captureAnimation.getVisibility());
        assertEquals(tasks + 2, camera.controller.renderer.pendingTasks.size());
    }

    @Test
    public void holdingTheShutterRecordsWhereTheEncoderExists() throws Exception {
        CameraPreviewActivity camera = start();
        // The screen starts recordable; the next test turns that off to see a hold become a shot.
        assertTrue(camera.recordable);
        int tasks = camera.controller.renderer.pendingTasks.size();
        touch(camera.recordButton, MotionEvent.ACTION_DOWN, 10, 10);
        // The hold lasts 600 ms of real time plus 40 ms of main looper time before the button
        // reads as recording in state 1.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertTrue(camera.recordButton.recording);
        assertEquals(1, camera.recordButton.recordState);
        String path = camera.controller.recordingPath;
        // The recording path is named Vid_ plus eight digits, an underscore, six digits and .mp4,
        // and starting it queues one task.
        assertTrue(new File(path).getName().matches("Vid_\\d{8}_\\d{6}\\.mp4"));
        assertEquals(tasks + 1, camera.controller.renderer.pendingTasks.size());

        // Releasing stops the recording, clears the controller's path and queues a second task;
        // the hold never fires the capture flash.
        touch(camera.recordButton, MotionEvent.ACTION_UP, 10, 10);
        assertFalse(camera.recordButton.recording);
        assertNull(camera.controller.recordingPath);
        assertEquals(tasks + 2, camera.controller.renderer.pendingTasks.size());
        // No picture was taken by the hold.
        assertEquals(View.GONE, camera.captureAnimation.getVisibility());

        // The record button starts and stops a recording by taps.
        click(camera, R.id.record_btn);
        assertNotNull(camera.controller.recordingPath);
        // The button's selected state follows whether a recording is running.
        assertTrue(camera.findViewById(R.id.record_btn).isSelected());
        click(camera, R.id.record_btn);
        assertNull(camera.controller.recordingPath);
        assertFalse(camera.findViewById(R.id.record_btn).isSelected());

        // The GL thread hands the finished file on.
        camera.controller.controllerListener.onRecordFinished(path);
        // The decorate screen gets the recording's own path, with media type 2.
        Intent decorate = awaitStarted(camera);
        assertEquals(DecorateActivity.class.getName(), decorate.getComponent().getClassName());
        assertEquals(path, decorate.getStringExtra("saved_media_file"));
        assertEquals(2, decorate.getIntExtra("saved_media_type", 0));
    }

    @Test
    public void withoutTheEncodersAHoldIsAShotAndRecordSaysSo() throws Exception {
        CameraPreviewActivity camera = start();
        // Recording is switched off on both the activity and the button; the same hold then ends
        // as a shot, with the flash showing and no path set.
        camera.recordable = false;
        camera.recordButton.setRecordable(false);
        touch(camera.recordButton, MotionEvent.ACTION_DOWN, 10, 10);
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        touch(camera.recordButton, MotionEvent.ACTION_UP, 10, 10);
        assertFalse(camera.recordButton.recording);
        assertNull(camera.controller.recordingPath);
        assertEquals(View.VISIBLE, camera.captureAnimation.getVisibility());

        // A tap on the record button now only yields the no-recording toast, which is read after
        // idling.
        click(camera, R.id.record_btn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(camera.getString(R.string.effect_camera_no_recording), ShadowToast.getTextOfLatestToast());
        assertNull(camera.controller.recordingPath);
    }

    /**
     * Grants camera and audio permissions before the activity is built, attaches it to a window
     * with visible(), and idles the main looper so posted startup work runs.
     */
    static CameraPreviewActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraPreviewActivity camera = Robolectric.buildActivity(CameraPreviewActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    static void click(CameraPreviewActivity camera, int id) {
        camera.findViewById(id).performClick();
    }

    /**
     * Scrolls first and idles so the row is laid out, since findViewHolderForAdapterPosition
     * returns null for a row with no laid-out holder.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds one event with the same down and event time at the given point and meta state 0, then
     * dispatches it straight to the view.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A down then an up with no wait between them is a tap, which takes a picture; the hold test
     * shows that a long press records instead.
     */
    static void shoot(CameraPreviewActivity camera) {
        touch(camera.recordButton, MotionEvent.ACTION_DOWN, 10, 10);
        touch(camera.recordButton, MotionEvent.ACTION_UP, 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about four seconds. Each round idles the main
     * looper so work posted from other threads runs, and it fails with an AssertionError if no
     * intent comes.
     */
    static Intent awaitStarted(CameraPreviewActivity camera) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(camera).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }
}
