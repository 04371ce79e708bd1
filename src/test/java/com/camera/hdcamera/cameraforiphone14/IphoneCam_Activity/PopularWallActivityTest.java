/*
 * Tests the popular and trending wallpaper grids. Their data comes either from
 * WallpaperServerRule's local server or from category JSON cached in Constant.preferences under
 * "walldatas". Popular shows one image per category, and trending shows all 30. The tap helper
 * lays out the window, clicks a grid cell, idles the main looper and returns the started intent.
 * Tests then check that intent for ImageListPreviewActivity, its selectImgPos and selectPos
 * extras, and the static imageList. A further test stops the server and expects the spinner to
 * hide and a toast to appear.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.layout;
import static testsupport.WallpaperServerRule.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImageListPreviewActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.wallpaper.list.FeaturedAdapter;
import app.wallpaper.list.PopularAdapter;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class PopularWallActivityTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    /**
     * Layout runs first, because findViewHolderForAdapterPosition returns null for positions that
     * have not been laid out yet.
     */
    static Intent tap(android.app.Activity activity, RecyclerView grid, int position) {
        layout(activity.getWindow().getDecorView());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsOneImageOfEachCategoryAndPreviewsTheTappedOne() {
        StubConfig.save();
        PopularWallActivity activity = Robolectric.buildActivity(PopularWallActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_popular);
        // The adapter is set only after the download finishes, so the test polls instead of
        // reading it right after setup.
        waitFor(() -> grid.getAdapter() != null);
        PopularAdapter adapter = (PopularAdapter) grid.getAdapter();
        Set<String> categories = new HashSet<>();
        for (ImageModal image : adapter.images) {
            // The category is the part of the name before the first underscore, so "city_05" gives
            // "city".
            categories.add(image.getName().split("_")[0]);
        }
        assertEquals(Set.of("city", "nature", "space"), categories);

        Intent opened = tap(activity, grid, 2);
        assertEquals(ImageListPreviewActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping cell 2 gives selectImgPos 1 and passes the grid position through as selectPos 2.
        assertEquals(1, opened.getIntExtra("selectImgPos", -1));
        assertEquals(2, opened.getIntExtra("selectPos", -1));
        // assertSame requires the preview's static list to be the adapter's own list object, not
        // an equal copy.
        assertSame(adapter.images, ImageListPreviewActivity.imageList);
    }

    @Test
    public void cachedCategoriesWithFewerThanTenImagesStillShow() throws Exception {
        StubConfig.save();
        CategoryModal modal = WallpaperServerRule.categories();
        for (CategoryNameModal category : modal.getData()) {
            // Each category is cut to its first image. With three categories, three cells are
            // still expected.
            category.setImages(new ArrayList<>(category.getImages().subList(0, 1)));
        }
        // commit() writes synchronously, so the cache is in place before the activity reads it.
        Constant.preferences.edit().putString("walldatas", new Gson().toJson(modal)).commit();

        PopularWallActivity activity = Robolectric.buildActivity(PopularWallActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_popular);
        // There is no waitFor here: with a cache the adapter is already set when setup returns.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void aCachedCategoryWithNoImagesGivesNoCell() throws Exception {
        StubConfig.save();
        CategoryModal modal = WallpaperServerRule.categories();
        // Emptying the first category leaves two cells, so an empty category produces no
        // placeholder cell.
        modal.getData().get(0).setImages(new ArrayList<>());
        Constant.preferences.edit().putString("walldatas", new Gson().toJson(modal)).commit();

        PopularWallActivity activity = Robolectric.buildActivity(PopularWallActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_popular);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void withTheServerDownTheSpinnerStopsAndSaysSo() {
        StubConfig.save();
        // The server is stopped before the activity is built, so its first request fails.
        server.server.stop();
        PopularWallActivity activity = Robolectric.buildActivity(PopularWallActivity.class).setup().get();
        View spinner = activity.findViewById(R.id.progress_bar);
        waitFor(() -> spinner.getVisibility() == View.GONE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trendingShowsEveryImageAndPreviewsTheTappedOne() {
        StubConfig.save();
        TrendingWallActivity activity = Robolectric.buildActivity(TrendingWallActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_popular);
        waitFor(() -> grid.getAdapter() != null);
        FeaturedAdapter adapter = (FeaturedAdapter) grid.getAdapter();
        // Thirty cells: every image from every category.
        assertEquals(30, adapter.getItemCount());

        Intent opened = tap(activity, grid, 4);
        assertEquals(ImageListPreviewActivity.class.getName(), opened.getComponent().getClassName());
        // Trending always sends selectImgPos 0. Its selectPos indexes
        // ImageListPreviewActivity.imageList, so cell 4 resolves to "city_05".
        assertEquals(0, opened.getIntExtra("selectImgPos", -1));
        assertEquals("city_05", ImageListPreviewActivity.imageList.get(opened.getIntExtra("selectPos", -1)).getName());
    }
}
