/*
 * Robolectric test of the wallpaper category screen. It builds the activity and checks that its
 * tab bar and pager agree on four pages. It then switches to the last tab and waits for that
 * page's fragment grid to fill from the rule's stub wallpaper server. Last, it checks that the
 * downloads handler starts the downloaded-wallpapers screen.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.waitFor;

import android.os.Looper;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallDownloadedActivity;
import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.wallpaper.browse.IphoneFragment;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class Cat_WallpaperActivityTest {
    /**
     * Applied around the test; its static waitFor helper polls the conditions checked below.
     */
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    @Test
    public void showsFourTabsTheThemeGridAndTheDownloadsButton() {
        // Called before the activity is built, as in every test of these wallpaper files.
        StubConfig.save();
        Cat_WallpaperActivity activity = Robolectric.buildActivity(Cat_WallpaperActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        // Idling the main looper after the tab selection lets the queued work run before the
        // pager's current item is read.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        IphoneFragment themes = (IphoneFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IphoneFragment).findFirst().get();
        GridView grid = themes.gridView;
        // The grid has no adapter straight after the switch, so the condition is polled; once
        // loaded, the grid holds eight entries.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(8, grid.getAdapter().getCount());

        // The click handler is called directly with a null view, and the started screen is read
        // from the activity shadow's record of started intents.
        activity.downloadwallpaperclick22(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WallDownloadedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
