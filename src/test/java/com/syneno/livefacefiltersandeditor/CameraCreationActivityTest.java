/*
 * Drives the saved-pictures screen under Robolectric against PNG files placed in the app's folder
 * under Downloads. One test checks that the grid lists pictures newest first, and that tapping one
 * finishes the screen and opens the share screen on that file, whose creation button leads back
 * here. The other checks that a picture is deleted only when the dialog is confirmed. setUp
 * prepares storage, permissions and the stub config before each test.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class CameraCreationActivityTest {

    @Before
    public void setUp() {
        // CameraDevice.setUp mounts storage and puts the public folders under the shadow's storage
        // root, so the files written by saved() sit where the screen reads them.
        CameraDevice.setUp();
        StubConfig.save();
    }

    /** A picture as the camera screens save it, under Downloads/<app name>. */
    private static File saved(String name, long modified) throws IOException {
        // The folder must match the one the screen lists; under any other name the grid stays
        // empty and the count assertions fail.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Camera for iPhone 14");
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        // The modified time sets the order: with 1,000,000 and 2,000,000 ms, CameraPlus_2 is the
        // newest and must be at position 0.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listsTheSavedPicturesNewestFirstAndOpensOneInTheShareScreen() throws IOException {
        saved("CameraPlus_1.png", 1_000_000L);
        File newest = saved("CameraPlus_2.png", 2_000_000L);
        CameraCreationActivity creations = Robolectric.buildActivity(CameraCreationActivity.class).setup().get();
        GridView grid = creations.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 0 holds the newest file, and idling the main looper runs anything the click
        // posted before the started intent is read.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals(CameraPhotoShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(creations.isFinishing());
        // The share screen is built from the very intent the grid sent, so its filePath shows
        // which file that intent carried.
        CameraPhotoShareActivity shared = Robolectric.buildActivity(CameraPhotoShareActivity.class, share).setup().get();
        assertEquals(newest.getPath(), shared.filePath);

        shared.findViewById(R.id.btn_creation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CameraCreationActivity.class.getName(), shadowOf(shared).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletesAPictureOnlyAfterConfirm() throws IOException {
        File picture = saved("CameraPlus_3.png", 3_000_000L);
        CameraCreationActivity creations = Robolectric.buildActivity(CameraCreationActivity.class).setup().get();
        GridView grid = creations.findViewById(R.id.gridview);

        // The first delete is declined with txt_no and the file must survive. The second is
        // confirmed with txt_yes, and the adapter must also drop to 0, so the list is refreshed
        // and not only the disk.
        grid.getChildAt(0).findViewById(R.id.img_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_no).performClick();
        assertTrue(picture.exists());

        grid.getChildAt(0).findViewById(R.id.img_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertFalse(picture.exists());
        assertEquals(0, grid.getAdapter().getCount());
    }
}
