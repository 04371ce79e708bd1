/*
 * Robolectric tests of the media list screen. Each test writes files into the gallery folder
 * through GalleryFiles, using chosen modification times, then builds the activity. It checks the
 * order of `activity.imageList`, the play badge on video rows, the empty view, what a row tap
 * launches, and how the list refreshes after the screen is restarted.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import testsupport.GalleryFiles;
import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class SelectImageListActivityTest {

    /**
     * Runs before every test, so each activity is built with the media permission already granted
     * and the stub config already saved.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StubConfig.save();
    }

    @Test
    public void listsTheFolderNewestFirstWithPlayBadgesAndOpensTheTappedItem() throws Exception {
        // The third argument becomes the file's modification time, which is what the list order is
        // checked against (see the `lastModified` comparison further down). With 1000, 3000 and
        // 2000, newest first is b_video, c_mid, a_old.
        File old = GalleryFiles.write("a_old.jpg", new byte[]{1}, 1_000);
        File video = GalleryFiles.write("b_video.mp4", new byte[]{2}, 3_000);
        File mid = GalleryFiles.write("c_mid.png", new byte[]{3}, 2_000);

        SelectImageListActivity activity = Robolectric.buildActivity(SelectImageListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_listimage);
        // A RecyclerView only creates child rows during a layout pass, so this exact 1080x1920
        // measure and layout is needed before `getChildAt` returns anything.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        assertEquals(video.getPath(), activity.imageList.get(0).path);
        assertEquals(mid.getPath(), activity.imageList.get(1).path);
        assertEquals(old.getPath(), activity.imageList.get(2).path);
        // Row 0 is the .mp4 and shows the play badge. Row 1 is a .png and hides it.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nodata).getVisibility());

        // Row 1 is c_mid.png. Idling the main looper lets the click's work run before the started
        // intent is read. The intent must carry position 1, the file name and the folder path.
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(IphoneCam_ProGalleryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("adp", -1));
        assertEquals("c_mid.png", opened.getStringExtra("name"));
        assertEquals(GalleryFiles.folder().getPath(), opened.getStringExtra("dir"));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() {
        // Only the folder is created, so the list has nothing to show.
        GalleryFiles.folder();
        SelectImageListActivity activity = Robolectric.buildActivity(SelectImageListActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_listimage).getVisibility());
    }

    @Test
    public void manyFilesSharingTheirTimesAllListNewestFirst() throws Exception {
        for (int i = 0; i < 64; i++) {
            // `i % 3` spreads the 64 files over just three times (1000, 1001, 1002), so most files
            // tie. For example i=5 gives 1002. The check below uses `>=` so that ties may come in
            // any order.
            GalleryFiles.write("p" + i + ".jpg", new byte[]{1}, 1_000 + i % 3);
        }
        SelectImageListActivity activity = Robolectric.buildActivity(SelectImageListActivity.class).setup().get();

        assertEquals(64, activity.imageList.size());
        for (int i = 1; i < 64; i++) {
            assertTrue(new File(activity.imageList.get(i - 1).path).lastModified() >= new File(activity.imageList.get(i).path).lastModified());
        }
    }

    @Test
    public void onReturnTheGridOrTheEmptyViewFollowsTheFolder() throws Exception {
        GalleryFiles.folder();
        ActivityController<SelectImageListActivity> screen = Robolectric.buildActivity(SelectImageListActivity.class).setup();
        SelectImageListActivity activity = screen.get();
        // The file appears after the first setup, so only the restart cycle below can bring it
        // into view.
        File photo = GalleryFiles.write("new.jpg", new byte[]{1}, 1_000);

        screen.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nodata).getVisibility());

        // After the file is deleted, the same lifecycle cycle must switch back to the empty view.
        photo.delete();
        screen.pause().stop().restart().start().resume();
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
    }
}
