/*
 * Tests the photo picker over four indexed photos: d1 in Download, then c1 to c3 in DCIM/Camera,
 * with the folder times set so that Camera is newer. start() opens the picker with a limit of two,
 * and the helpers click album rows and grid cells by child index, then idle. The tests check album
 * order and contents, single selection with its count, limit and minimum, removal from the
 * selected strip, the "imageList" handed to PhotoCollageActivity, and checking whole albums.
 */
package com.camera.hdcamera.cameraforiphone14.collageutils.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectActivityTest {
    File camera, downloads;
    String c1, c2, c3, d1;

    @Before
    public void photos() throws IOException {
        DeviceMedia.install();
        File root = Environment.getExternalStorageDirectory();
        camera = new File(root, "DCIM/Camera");
        downloads = new File(root, "Download");
        // d1 is indexed first, yet its album is listed second, because album order comes from the
        // folder times set below.
        d1 = DeviceMedia.photo(downloads, "d1.jpg");
        c1 = DeviceMedia.photo(camera, "c1.jpg");
        c2 = DeviceMedia.photo(camera, "c2.jpg");
        c3 = DeviceMedia.photo(camera, "c3.jpg");
        // Set after the photos are written, since creating a file updates its folder's time. With
        // Download at 1,000,000 ms and Camera at 2,000,000 ms, newest-first puts Camera at row 0.
        downloads.setLastModified(1_000_000L);
        camera.setLastModified(2_000_000L);
    }

    private static PhotoSelectActivity start() {
        // As StartActivity's collage button asks, with a maximum of 2 and a minimum of 2.
        Intent intent = new Intent().putExtra("KEY_LIMIT_MAX_IMAGE", 2).putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getChildAt counts visible rows, which match adapter positions only while the list is not
     * scrolled.
     */
    private static void openAlbum(PhotoSelectActivity activity, int row) {
        ((ListView) activity.findViewById(R.id.list_album)).getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapImage(PhotoSelectActivity activity, int cell) {
        ((GridView) activity.findViewById(R.id.grid_image)).getChildAt(cell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String count(PhotoSelectActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_images)).getText().toString();
    }

    @Test
    public void listsTheAlbumsNewestFolderFirstAndAnAlbumShowsItsPictures() {
        PhotoSelectActivity activity = start();
        ListView albums = activity.findViewById(R.id.list_album);
        assertEquals(2, albums.getAdapter().getCount());
        View first = albums.getChildAt(0);
        assertEquals("Camera", ((TextView) first.findViewById(R.id.name_album)).getText().toString());
        assertEquals(camera.getPath(), ((TextView) first.findViewById(R.id.path_album)).getText().toString());

        // Row 1 is Download, which holds the single photo d1.
        openAlbum(activity, 1);
        GridView grid = activity.findViewById(R.id.grid_image);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("Download", activity.albumTitle.getText().toString());
        assertEquals(1, grid.getAdapter().getCount());

        // Back returns to the albums; another album shows its own pictures.
        activity.onBackPressed();
        assertEquals(View.GONE, grid.getVisibility());
        openAlbum(activity, 0);
        // Camera holds three photos, and the first is c1, in index order.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(c1, activity.images.get(0).getPathFile());
    }

    @Test
    public void selectsUpToTheMaximumWithItsCountRemovesAndGoesOnOnlyFromTheMinimum() {
        PhotoSelectActivity activity = start();
        assertEquals("Selected photos: 0", count(activity));
        openAlbum(activity, 0);
        tapImage(activity, 0);
        tapImage(activity, 0);
        // The second tap on the same cell leaves the count at 1, so a picture is selected only
        // once.
        assertEquals("Selected photos: 1", count(activity));
        tapImage(activity, 1);
        tapImage(activity, 2);
        // A third pick over the maximum of 2 shows the limit toast and is not added.
        assertEquals("Limit 2 item", ShadowToast.getTextOfLatestToast());
        assertEquals("Selected photos: 2", count(activity));

        RecyclerView strip = activity.findViewById(R.id.list_selected);
        // Strip position 0 is c1, the first picked, so removing it leaves c2.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected photos: 1", count(activity));
        assertEquals(c2, activity.selectedImages.get(0).getPathFile());

        activity.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One photo is under the minimum of 2, so done shows a toast and starts nothing.
        assertEquals("Select at least 2 photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Cell 2 is c3, which makes the selection c2 then c3.
        tapImage(activity, 2);
        activity.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent collage = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCollageActivity.class.getName(), collage.getComponent().getClassName());
        // The list is passed in selection order.
        assertEquals(new ArrayList<>(Arrays.asList(c2, c3)), collage.getSerializableExtra("imageList"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkingAnAlbumSelectsItsPicturesWhileThereIsRoomAndUncheckingTakesThemOut() {
        PhotoSelectActivity activity = start();
        ListView albums = activity.findViewById(R.id.list_album);
        albums.getChildAt(1).findViewById(R.id.select).performClick();
        // Download is checked first, so d1 takes one of the two slots; checking Camera then adds
        // only c1, because only one slot is left.
        albums.getChildAt(0).findViewById(R.id.select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected photos: 2", count(activity));
        assertEquals(d1, activity.selectedImages.get(0).getPathFile());
        assertEquals(c1, activity.selectedImages.get(1).getPathFile());

        // Unchecking Download removes d1 and leaves c1 as the only selection.
        albums.getChildAt(1).findViewById(R.id.select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected photos: 1", count(activity));
        assertEquals(c1, activity.selectedImages.get(0).getPathFile());
    }
}
