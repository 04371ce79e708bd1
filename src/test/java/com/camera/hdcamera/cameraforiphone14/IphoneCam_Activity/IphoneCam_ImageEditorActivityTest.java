/*
 * Tests the image editor activity with real bitmaps under native graphics mode. Each test writes a
 * 60x40 PNG with photo. It then starts the editor either with the path in the "FilePath" extra
 * (the gallery route) or with the path in TempImageHolder.savedPath (the photo-editor route). The
 * tests check the renderer's filter group, the brightness, contrast and saturation panels, and
 * what a save does on each route. TempImageHolder is a shared singleton, so clearHolder resets its
 * two fields after every test.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.filter.util.common.TempImageHolder;
import app.gl.filter.core.FilterAddTask;
import app.gl.filter.core.FilterGroup;
import app.photo.editor.gl.filter.effect.first.Type2Filter;
import app.photo.editor.gl.filter.preset.Type1Filter;
import testsupport.GalleryFiles;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IphoneCam_ImageEditorActivityTest {

    /**
     * The singleton outlives each test; without this, a path or bitmap from one test would feed
     * the next.
     */
    @After
    public void clearHolder() {
        TempImageHolder.getInstance().savedPath = null;
        TempImageHolder.getInstance().pendingBitmap = null;
    }

    @Test
    public void opensTheGalleryPhotoWithTheFilterStripAndATapReplacesTheLastFilter() throws IOException {
        IphoneCam_ImageEditorActivity editor = start(new Intent().putExtra("FilePath", photo()));
        // The GL surface takes the size of the 60x40 photo.
        assertEquals(60, editor.glSurfaceView.width);
        assertEquals(40, editor.glSurfaceView.height);
        RecyclerView strip = editor.findViewById(R.id.filter_list);
        assertEquals(109, strip.getAdapter().getItemCount());
        // A view holder exists for position 3 only because start made the activity visible and ran
        // the looper, so the list was laid out.
        View rose = strip.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("ROSE", ((TextView) rose.findViewById(R.id.filter_thumb_name)).getText().toString());
        assertNotNull(((ImageView) rose.findViewById(R.id.filter_thumb_image)).getDrawable());

        FilterGroup group = editor.renderer.filterGroup;
        rose.findViewById(R.id.filter_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on a filter leaves exactly two filters in the group: the adjust filter first, then
        // the filter that was picked. A second tap therefore replaces the picked filter and does
        // not add one.
        assertEquals(2, group.filters.size());
        assertSame(editor.renderer.adjustFilter, group.filters.get(0));
        assertEquals(Type2Filter.class, group.filters.get(1).getClass());

        // Once the GL thread runs the group, the change waits for its next frame.
        group.running = true;
        // While running is true, the tap at position 2 leaves the list unchanged and queues a
        // FilterAddTask carrying the new filter at the front of preDrawTasks.
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filter_root).performClick();
        assertEquals(Type2Filter.class, group.filters.get(1).getClass());
        assertEquals(Type1Filter.class, ((FilterAddTask) group.preDrawTasks.getFirst()).filter.getClass());
    }

    @Test
    public void eachTabShowsItsPanelAndTitleAndItsSeekBarReachesTheRendering() throws IOException {
        IphoneCam_ImageEditorActivity editor = start(new Intent().putExtra("FilePath", photo()));
        // Each row holds the tab button, its panel, its seek bar and its done button, in that
        // order.
        int[][] tabs = {{R.id.tab_brightness, R.id.brightness_panel, R.id.seek_brightness, R.id.done_brightness},
                {R.id.tab_contrast, R.id.contrast_panel, R.id.seek_contrast, R.id.done_contrast},
                {R.id.tab_saturation, R.id.saturation_panel, R.id.seek_saturation, R.id.done_saturation}};
        String[] titles = {"Brightness", "Contrast", "Saturation"};
        // The expected adjust parameter at progress 150 for each tab; index i of params follows
        // the order brightness, contrast, saturation.
        float[] at150 = {0.25f, 1.5f, 1.5f};
        for (int i = 0; i < 3; i++) {
            editor.findViewById(tabs[i][0]).performClick();
            // Opening a tab hides the tab strip and shows only that tab's panel, with its name as
            // the title.
            assertEquals(View.GONE, editor.tabPanel.getVisibility());
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, editor.findViewById(tabs[j][1]).getVisibility());
            }
            assertEquals(titles[i], editor.titleText.getText().toString());
            ((SeekBar) editor.findViewById(tabs[i][2])).setProgress(150);
            assertEquals(at150[i], editor.renderer.adjustFilter.params[i], 1e-6f);

            // Done closes the panel, brings the tab strip back and resets the title to "Filters".
            editor.findViewById(tabs[i][3]).performClick();
            assertEquals(View.VISIBLE, editor.tabPanel.getVisibility());
            assertEquals(View.GONE, editor.findViewById(tabs[i][1]).getVisibility());
            assertEquals("Filters", editor.titleText.getText().toString());
        }
    }

    @Test
    public void fromTheGallerySaveAddsTheEditToThePhotoFolderAndShowsIt() throws IOException {
        // The folder is taken before the save, and its first entry is read as the saved file, so
        // it is expected to hold nothing else.
        File folder = GalleryFiles.folder();
        IphoneCam_ImageEditorActivity editor = start(new Intent().putExtra("FilePath", photo()));
        editor.saveButton.performClick();
        // The save finishes through the main looper, so the looper runs before the files are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        File saved = folder.listFiles()[0];
        assertTrue(saved.getName().startsWith("IMG_") && saved.length() > 0);
        // On the gallery route the editor stays open, points imageUri at the new file, shows it
        // and keeps save enabled.
        assertEquals(Uri.fromFile(saved), editor.imageUri);
        // The saved path is passed to the media scanner.
        assertEquals(saved.getAbsolutePath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertNotNull(editor.imageView.getDrawable());
        assertTrue(editor.saveButton.isEnabled());
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void fromThePhotoEditorSaveHandsTheFilteredPictureBack() throws IOException {
        // No extra is passed; the editor reads the picture path from the holder, which selects the
        // photo-editor route.
        TempImageHolder.getInstance().savedPath = photo();
        IphoneCam_ImageEditorActivity editor = start(new Intent());
        RecyclerView strip = editor.findViewById(R.id.filter_list);
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.filter_root).performClick();
        assertEquals(Type2Filter.class, editor.renderer.filterGroup.filters.get(1).getClass());

        editor.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // On this route the filtered picture is handed back through the holder at the surface
        // width, and the editor then finishes with RESULT_OK.
        Bitmap back = TempImageHolder.getInstance().pendingBitmap;
        assertEquals(editor.glSurfaceView.getWidth(), back.getWidth());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    private static IphoneCam_ImageEditorActivity start(Intent intent) {
        // The class is set on the caller's intent, so tests pass only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), IphoneCam_ImageEditorActivity.class);
        ActivityController<IphoneCam_ImageEditorActivity> controller = Robolectric.buildActivity(IphoneCam_ImageEditorActivity.class, intent).setup().visible();
        // Running the looper after setup lets posted layout work finish, so the filter strip has
        // view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String photo() throws IOException {
        // A solid 60x40 bitmap saved losslessly as PNG to a fixed cache file, which each call
        // overwrites.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
