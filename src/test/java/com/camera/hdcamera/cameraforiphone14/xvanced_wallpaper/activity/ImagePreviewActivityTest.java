/*
 * Robolectric tests of the two wallpaper pager previews, run against the rule's stub wallpaper
 * server. The first test pages through a category and saves the shown image under the
 * IphoneWallpaper folder of downloads(). It then sets a saved image as the home wallpaper, shares
 * it, and reopens the screen to find it already saved. The second saves from a plain image list
 * and waits for the media scan. The third stops the server first and checks that a failed save is
 * neither toasted as done nor flagged. Each test calls StubConfig.save() and downloads() before
 * building its activity and waits on background work with waitFor.
 */
package com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WallpaperServerRule.downloads;
import static testsupport.WallpaperServerRule.waitFor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.wallpaper.list.LocalImagePagerAdapter;
import app.wallpaper.list.WallpaperPagerAdapter;
import testsupport.StubConfig;
import testsupport.WallpaperServerRule;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {
    @Rule
    public WallpaperServerRule server = new WallpaperServerRule();

    /**
     * Counts the pager's attached pages whose download icon is visible. A ViewPager keeps the
     * current page and, with its default offscreen limit of one, each neighbour attached. So at
     * item 3 it counts pages 2, 3 and 4, and a saved page drops out of the count.
     */
    static int pagesShowingTheDownloadIcon(ViewPager pager) {
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.imgdownload).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void downloadsTheShownWallpaperThenSetsItAsHomeAndSharesIt() throws Exception {
        StubConfig.save();
        downloads();
        // The saved name space_04 checked below shows that starting page 3 holds the fourth image
        // of the Space category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("selectImgPos", 2).putExtra("selectPos", 3).putExtra("modal", WallpaperServerRule.categories());
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(WallpaperPagerAdapter.class, pager.getAdapter().getClass());
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, pagesShowingTheDownloadIcon(pager));
        // The floating button brings out the four action icons; after a second of animation each
        // is fully opaque (alpha 255), and a second click follows before the download steps.
        activity.floatingActionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.sethome, R.id.setlock, R.id.downimg, R.id.shareimg}) {
            assertEquals(255, ((ImageView) activity.findViewById(id)).getImageAlpha());
        }
        activity.floatingActionButton.performClick();

        // The click starts saving page 3, and moving to page 4 at once shows the save keeps its
        // page after a swipe; the file is checked only after the success toast.
        ImagePreviewActivity.downloadButton.performClick();
        pager.setCurrentItem(4);
        waitFor(() -> "Image Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(downloads(), "IphoneWallpaper/space_04.jpg");
        // The saved .jpg holds the stub's PNG bytes unchanged.
        assertArrayEquals(Files.readAllBytes(new File("stubs/wallpaper-server/categories/Space/space_04.png").toPath()),
                Files.readAllBytes(file.toPath()));
        // With item 4 current, pages 3, 4 and 5 are attached; only the saved page 3 hides its
        // icon, so two remain.
        assertEquals(2, pagesShowingTheDownloadIcon(pager));

        // Page 4 is not saved yet, so asking for the home wallpaper only toasts.
        activity.findViewById(R.id.sethome).performClick();
        assertEquals("Please Download Image...", ShadowToast.getTextOfLatestToast());
        // Forcing progress to 100 shows that a new download click resets it below 100 at once; the
        // wait then covers both the saved file and the hidden progress bar.
        activity.progress = 100;
        ImagePreviewActivity.downloadButton.performClick();
        assertTrue(activity.progress < 100);
        waitFor(() -> new File(file.getParent(), "space_05.jpg").exists() && activity.progressBar.getVisibility() == View.GONE);
        pager.setCurrentItem(3);
        activity.findViewById(R.id.sethome).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The system wallpaper bitmap is checked to have been decoded from the saved file's own
        // path.
        assertEquals(file.getAbsolutePath(), shadowOf(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromPath());

        activity.findViewById(R.id.shareimg).performClick();
        // The started intent is a chooser; the share intent rides in its EXTRA_INTENT, and its
        // stream is a content URI ending in the saved file's path under Download.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/Download/IphoneWallpaper/space_04.jpg"));

        // A fresh activity on the same intent opens on the saved page, so the static download
        // button starts hidden and a click only toasts that the image is already there.
        Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup();
        assertEquals(View.GONE, ImagePreviewActivity.downloadButton.getVisibility());
        ImagePreviewActivity.downloadButton.performClick();
        assertEquals("Already Downloaded..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePopularPreviewPagesItsListAndScansTheDownload() throws Exception {
        StubConfig.save();
        downloads();
        // The list preview reads its images from a static list, so the list is filled from the
        // first stub category before the activity is built.
        ImageListPreviewActivity.imageList = WallpaperServerRule.categories().getData().get(0).getImages();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageListPreviewActivity.class)
                .putExtra("selectImgPos", 1).putExtra("selectPos", 9);
        ImageListPreviewActivity activity = Robolectric.buildActivity(ImageListPreviewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(LocalImagePagerAdapter.class, pager.getAdapter().getClass());
        assertEquals(9, pager.getCurrentItem());

        ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.imgdownload).performClick();
        // Clicking the first attached page saves the image as city_10.jpg; completion is read from
        // the paths the shadow media scanner recorded, and then the length must match the stub
        // file.
        File file = new File(downloads(), "IphoneWallpaper/city_10.jpg");
        waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertEquals(new File("stubs/wallpaper-server/categories/City/city_10.png").length(), file.length());
    }

    @Test
    public void aFailedDownloadLeavesThePageNotDownloaded() throws Exception {
        StubConfig.save();
        downloads();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("selectImgPos", 1).putExtra("selectPos", 0).putExtra("modal", WallpaperServerRule.categories());
        // Stopping the rule's server before the activity is built makes its download fail; the
        // wait ends when the progress bar hides, and then the toast and the downloaded flag are
        // checked.
        server.server.stop();
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        ImagePreviewActivity.downloadButton.performClick();
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.downloaded);
    }
}
