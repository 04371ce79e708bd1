/*
 * Checks that each tile on the home screen starts the right activity once the main looper has run.
 * For the three filter-camera tiles, exactly one of MainCameraScreenActivity's static mode flags
 * must be left set, and that flag is what MainCameraActivity2 reads to choose its mode.
 * StubConfig.save runs before the screen is built.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class MainCameraScreenActivityTest {

    /**
     * Clicks the tile, idles so any posted navigation runs, and returns the class of the next
     * started activity. getNextStartedActivity consumes that intent, so each call sees only its
     * own tile's start.
     */
    private static String open(MainCameraScreenActivity screen, int tile) {
        screen.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachTileOpensItsModeAfterTheAd() {
        StubConfig.save();
        MainCameraScreenActivity screen = Robolectric.buildActivity(MainCameraScreenActivity.class).setup().get();

        assertEquals(MainCameraActivity.class.getName(), open(screen, R.id.live_camerasticker));
        // The sticker camera tile also shows a custom toast whose txt_toast text is checked.
        assertEquals("Maintain Distance.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast)).getText().toString());

        assertEquals(MainCameraActivity2.class.getName(), open(screen, R.id.camera_live_filter));
        assertTrue(MainCameraScreenActivity.liveFilterModeSelected);
        assertFalse(MainCameraScreenActivity.cameraModeSelected || MainCameraScreenActivity.gradientModeSelected);

        assertEquals(MainCameraActivity2.class.getName(), open(screen, R.id.camera_gradient));
        assertTrue(MainCameraScreenActivity.gradientModeSelected);
        assertFalse(MainCameraScreenActivity.cameraModeSelected || MainCameraScreenActivity.liveFilterModeSelected);

        assertEquals(MainCameraActivity2.class.getName(), open(screen, R.id.camera_blender));
        assertTrue(MainCameraScreenActivity.cameraModeSelected);
        assertFalse(MainCameraScreenActivity.liveFilterModeSelected || MainCameraScreenActivity.gradientModeSelected);

        // The creations tile needs no mode flag and only has to open the saved-pictures screen.
        assertEquals(CameraCreationActivity.class.getName(), open(screen, R.id.camera_creation));
    }
}
