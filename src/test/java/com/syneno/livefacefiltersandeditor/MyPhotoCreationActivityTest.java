/*
 * Exercises the saved-photos gallery screen under Robolectric. Each test seeds the folder that
 * Device.savedPhotos returns, builds MyPhotoCreationActivity, and then checks the grid adapter,
 * the no-data text, the confirm dialog and the intents the screen starts. The cases are item
 * order, deletion behind a confirmation, unmounted storage, and a plain file sitting where the
 * folder should be.
 */
package com.syneno.livefacefiltersandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoCreationActivityTest {

    /**
     * Creates an empty photo file in the saved-photos folder and stamps its modification time,
     * which is what the ordering test relies on. An existing file is simply reused, because
     * createNewFile's false result is ignored.
     */
    private static File saved(String name, long modified) throws IOException {
        File folder = Device.savedPhotos();
        File file = new File(folder, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listsTheSavedPhotosNewestFirstAndOpensOneInTheShareScreen() throws IOException {
        saved("photox_1.jpg", 1_000_000L);
        File newest = saved("photox_2.jpg", 2_000_000L);
        MyPhotoCreationActivity activity = Robolectric.buildActivity(MyPhotoCreationActivity.class).setup().get();
        // Drains pending main-looper work so the grid is populated before the adapter count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 0 must be photox_2, modified at 2,000,000 ms and so later than 1,000,000. A
        // click there proves newest-first order and must open the share screen with that file's
        // absolute path in FinalURI.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPhotoShareActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), opened.getStringExtra("FinalURI"));
    }

    @Test
    public void deletesAPhotoOnlyAfterConfirmAndShowsNoDataWhenNoneIsLeft() throws IOException {
        File photo = saved("photox_3.jpg", 3_000_000L);
        MyPhotoCreationActivity activity = Robolectric.buildActivity(MyPhotoCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview);

        // The first tap on the delete icon is cancelled with txt_no, and the file must survive.
        // The second is confirmed with txt_yes.
        grid.getChildAt(0).findViewById(R.id.img_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_no).performClick();
        assertTrue(photo.exists());

        grid.getChildAt(0).findViewById(R.id.img_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();

        assertFalse(photo.exists());
        // The grid is looked up again and must report zero items, with txtnodatafound made
        // visible.
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtnodatafound).getVisibility());
    }

    @Test
    public void withoutStorageTheFirstOpeningShowsItsToastAndNoPhotos() {
        // An unmounted external storage state drives the screen into its no-card branch, which
        // shows the toast and an empty grid.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // The screen's first opening in this process: no photo folder is known yet.
        MyPhotoCreationActivity.photoDirectory = null;
        MyPhotoCreationActivity activity = Robolectric.buildActivity(MyPhotoCreationActivity.class).setup().get();

        assertEquals("Error ! No SDCARD Found !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtnodatafound).getVisibility());
    }

    @Test
    public void aFileWhereThePhotoFolderShouldBeShowsNoPhotos() throws IOException {
        File folder = Device.savedPhotos();
        // File.delete only removes an empty directory, and && skips createNewFile when the delete
        // fails, so passing this assertion guarantees that a regular file now occupies the
        // folder's path.
        assertTrue(folder.delete() && folder.createNewFile());
        MyPhotoCreationActivity activity = Robolectric.buildActivity(MyPhotoCreationActivity.class).setup().get();

        assertEquals(0, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtnodatafound).getVisibility());
    }
}
