/*
 * Starts the wallpaper menu screen with stored stub config, clicks each Button that is a direct
 * child of the content root in layout order, and records the short class name of the activity each
 * click starts, so both the six targets and their order are checked.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class ListWallpaperActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        // Config is stored before the activity is built, because setup() runs the whole
        // create-to-resume cycle at once.
        StubConfig.save();
        ListWallpaperActivity activity = Robolectric.buildActivity(ListWallpaperActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        // Only direct children of the root are checked, and non-Button children are skipped.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button) {
                root.getChildAt(i).performClick();
                // Idling the main looper runs any work the click posted, so the started intent is
                // recorded before it is read.
                shadowOf(Looper.getMainLooper()).idle();
                opened.add(shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
            }
        }
        assertEquals(List.of(".IphoneCam_Activity.AllCategoryWallaper", ".IphoneCam_Activity.PopularWallActivity",
                ".IphoneCam_Activity.TrendingWallActivity", ".IphoneCam_Activity.AWallPaperActivity",
                ".IphoneCam_Activity.WallpaperActivity", ".IphoneCam_Activity.WallDownloadedActivity"), opened);
    }
}
