/*
 * Drives the category browser against WallpaperServerRule's local server. The list screen must
 * show three categories and filter them by a search query. A tap on the match must open
 * WallpaperImageActivity with one tab per category, positioned on the chosen one. The other tests
 * cover rebuilding the tab screen, a stopped server and a refused key. In each case the spinner
 * must end, and a list must appear only when data came back.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.layout;
import static testsupport.WallpaperServerRule.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.WallpaperImageActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.ApiClient;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryModal;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import app.wallpaper.browse.CategoryImagesFragment;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class AllCategoryWallaperTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    @Test
    public void listsTheCategoriesSearchesThemAndOpensTheTappedOneInItsTab() {
        StubConfig.save();
        AllCategoryWallaper activity = Robolectric.buildActivity(AllCategoryWallaper.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // The server offers three categories, and the search view is visible from the start.
        assertEquals(3, list.getAdapter().getItemCount());
        SearchView search = activity.findViewById(R.id.searchView);
        assertEquals(View.VISIBLE, search.getVisibility());

        // "NAT" must match "Nature", so the filter ignores case; passing false leaves the query
        // unsubmitted, so filtering runs on the text change alone.
        search.setQuery("NAT", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // RecyclerView creates its item views only after layout, so the child to click exists only
        // after this call.
        layout(list);
        list.getChildAt(0).performClick();
        // Running the looper lets the click's posted work start the next activity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Nature", opened.getStringExtra("category"));
        WallpaperImageActivity tabs = Robolectric.buildActivity(WallpaperImageActivity.class, opened).setup().get();
        TabLayout tabLayout = tabs.findViewById(R.id.tabLayout1);
        // One tab per category, and the pager opens on Nature's index 1 instead of the first tab.
        assertEquals(3, tabLayout.getTabCount());
        ViewPager pager = tabs.findViewById(R.id.viewPager1);
        assertEquals(1, pager.getCurrentItem());
        // Running the looper attaches the pager's fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager can hold neighbouring pages too, so the fragment is picked by its
        // categoryIndex rather than by position.
        CategoryImagesFragment page = (CategoryImagesFragment) tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((CategoryImagesFragment) f).categoryIndex == 1).findFirst().get();
        assertEquals(10, page.adapter.getItemCount());
        assertEquals("nature_01", page.adapter.images.get(0).getName());
        // Selecting tab 0 must move the pager with it.
        tabLayout.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theCategoryPagesComeBackWhenTheScreenIsRecreated() throws Exception {
        StubConfig.save();
        CategoryModal modal = WallpaperServerRule.categories();
        // The intent is built by hand with the same extras the list screen passes, so this test
        // skips the list screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperImageActivity.class)
                .putExtra("category", "Space").putExtra("modal", modal.getData().get(2)).putExtra("modal1", modal);
        // recreate destroys and rebuilds the activity, so the restored fragments must find Space's
        // images, index 2, again.
        WallpaperImageActivity tabs = Robolectric.buildActivity(WallpaperImageActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryImagesFragment page = (CategoryImagesFragment) tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((CategoryImagesFragment) f).categoryIndex == 2).findFirst().get();
        assertEquals("space_01", page.adapter.images.get(0).getName());
    }

    @Test
    public void withTheServerDownTheSpinnerStopsAndSaysSo() {
        StubConfig.save();
        // The server is stopped before the start, so the category request fails.
        server.server.stop();
        AllCategoryWallaper activity = Robolectric.buildActivity(AllCategoryWallaper.class).setup().get();
        View spinner = activity.findViewById(R.id.progress_bar);
        // A failed request must still hide the spinner and tell the user with the "Something went
        // wrong" toast.
        waitFor(() -> spinner.getVisibility() == View.GONE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedKeyLeavesTheListEmpty() {
        StubConfig.save();
        Constant.key_id = "wrong";
        AtomicBoolean answered = new AtomicBoolean();
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // The idle callback marks the end of the refused request, since nothing visible changes to
        // wait on.
        calls.setIdleCallback(() -> answered.set(true));
        try {
            AllCategoryWallaper activity = Robolectric.buildActivity(AllCategoryWallaper.class).setup().get();
            waitFor(answered::get);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // With the key refused no adapter is set, yet the spinner must still be hidden.
            assertNull(list.getAdapter());
            assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        } finally {
            calls.setIdleCallback(null);
        }
    }
}
