/*
 * Tests the gallery pager activity over real files written by GalleryFiles. setUp stores the stub
 * configuration, runs RxJava io work on the calling thread, and removes the media provider so that
 * content-resolver deletes are only recorded. tearDown resets the RxJava hooks. open builds the
 * activity with the extras a grid tap sends, then moves the clock one second so the listing and
 * the pager pages are ready. Tests then press toolbar actions and check the intents started, what
 * choosers wrap, changes on disk, toasts and mediaList. mediaList is ordered newest first by
 * modification time.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import javax.imageio.ImageIO;

import app.gallery.viewer.GifFragment;
import app.mediastore.MediaUris;
import app.gallery.viewer.ImageFragment;
import app.gallery.viewer.PlayActivityCallback;
import app.gallery.viewer.VideoFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import testsupport.GalleryFiles;
import testsupport.StubConfig;

@RunWith(RobolectricTestRunner.class)
public class IphoneCam_ProGalleryActivityTest {

    @Before
    public void setUp() {
        StubConfig.save();
        // The listing and the delete run on the calling thread; their results still come through
        // the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Robolectric's fake MediaStore refuses a delete that matches no row, where a device
        // answers 0; without a provider the delete is only recorded.
        ShadowContentResolver.registerProviderInternal("media", null);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs tasks that are due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pager as a grid tap does, on the file with this name. */
    private static IphoneCam_ProGalleryActivity open(File tapped, int gridIndex) {
        // The grid index goes under "adp", and the folder and file name under "dir" and "name".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IphoneCam_ProGalleryActivity.class)
                .putExtra("adp", gridIndex).putExtra("path", "icamera")
                .putExtra("dir", tapped.getParent()).putExtra("name", tapped.getName());
        IphoneCam_ProGalleryActivity activity =
                Robolectric.buildActivity(IphoneCam_ProGalleryActivity.class, intent).setup().get();
        // One second of fake time lets the posted listing results and the pager setup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static Intent chosen(IphoneCam_ProGalleryActivity activity) {
        // Share and set-as both go through a chooser; the helper removes the next started intent,
        // fails unless it is a chooser, and returns the intent it wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void opensOnTheTappedItemWithAPageForEachTypeAndPlaysVideos() throws Exception {
        // The grid also lists the note, so its index of the GIF (2) is not the pager's (1).
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Times are given in seconds since the epoch, hence the division by 1000. Newest first,
        // the grid order is note, photo, GIF, clip, while the pager leaves out the note.
        GalleryFiles.write("note.txt", new byte[]{1}, System.currentTimeMillis() / 1000 + 60);
        GalleryFiles.picture("photo.jpg", 8, 8, 0, System.currentTimeMillis() / 1000);
        File gif = GalleryFiles.write("anim.gif", new byte[]{1}, lastYear.getTimeInMillis() / 1000);
        File clip = GalleryFiles.write("clip.mp4", new byte[]{1}, 1_000);

        IphoneCam_ProGalleryActivity activity = open(gif, 2);

        // Only the three media files get pages; the text file is left out.
        assertEquals(3, activity.mediaList.size());
        assertEquals(1, activity.galleryPager.getCurrentItem());
        // Each page type follows the file type: image, GIF and video.
        assertTrue(activity.fragmentsByPosition.get(0) instanceof ImageFragment);
        assertTrue(activity.fragmentsByPosition.get(1) instanceof GifFragment);
        VideoFragment video = (VideoFragment) activity.fragmentsByPosition.get(2);

        // The play icon starts PlayActivity with the clip's path. The default of true in the extra
        // check makes the false value meaningful.
        video.playIcon.performClick();
        idle();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), play.getStringExtra("filePath"));
        assertFalse(play.getBooleanExtra("flagfromdeeplink", true));

        activity.galleryPager.setCurrentItem(0, false);
        // The photo was written with the current time, so its title is "Today".
        assertEquals("Today", activity.tvTitleName.getText().toString());
        // The same date a year back is not "Today".
        activity.galleryPager.setCurrentItem(1, false);
        assertEquals(DateFormat.format("dd MMMM", gif.lastModified()), activity.tvTitleName.getText().toString());
    }

    @Test
    public void sharesWithItsTypeAndSetsAsTheCurrentFile() throws Exception {
        // The photo at 2000 s is newer than the video at 1000 s, so the photo is page 0 and the
        // video is page 1.
        File photo = GalleryFiles.picture("photo.jpg", 8, 8, 0, 2_000);
        GalleryFiles.write("VID_1.mp4", new byte[]{1}, 1_000);
        IphoneCam_ProGalleryActivity activity = open(photo, 0);

        activity.findViewById(R.id.ll_share).performClick();
        Intent share = chosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's provider authority, not a file URI.
        assertTrue(stream.toString().startsWith("content://com.camera.hdcamera.cameraforiphone14.provider/"));

        // Set-as is posted, so the looper runs; it uses ATTACH_DATA with the same URI and MIME
        // type as the share.
        activity.tvSetas.performClick();
        idle();
        Intent useAs = chosen(activity);
        assertEquals(Intent.ACTION_ATTACH_DATA, useAs.getAction());
        assertEquals(stream, useAs.getData());
        assertEquals("image/jpeg", useAs.getType());

        // On the video page the share carries the video's MIME type.
        activity.galleryPager.setCurrentItem(1, false);
        activity.findViewById(R.id.ll_share).performClick();
        assertEquals("video/mp4", chosen(activity).getType());
    }

    @Test
    public void editOpensTheImageEditorOnTheCurrentPhoto() throws Exception {
        File photo = GalleryFiles.picture("photo.jpg", 8, 8, 0, 1_000);
        IphoneCam_ProGalleryActivity activity = open(photo, 0);

        activity.findViewById(R.id.ll_edit).performClick();
        idle();
        // The editor is opened with the photo's absolute path in "FilePath", the extra the editor
        // reads.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(IphoneCam_ImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra("FilePath"));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndClosesWhenNothingIsLeft() throws Exception {
        File older = GalleryFiles.picture("older.jpg", 8, 8, 0, 1_000);
        File newer = GalleryFiles.picture("newer.jpg", 8, 8, 0, 2_000);
        IphoneCam_ProGalleryActivity activity = open(newer, 0);

        activity.findViewById(R.id.ll_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog's yes button deletes; the result comes back through the looper,
        // so it runs before the checks.
        confirm.findViewById(R.id.btnYes).performClick();
        idle();
        assertFalse(newer.exists());
        // With no provider registered, the media-store delete is only recorded; it targets
        // MediaUris.filesUri with the file's absolute path as the first selection argument.
        ShadowContentResolver.DeleteStatement row = shadowOf(activity.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaUris.filesUri, row.getUri());
        assertEquals(newer.getAbsolutePath(), row.getSelectionArgs()[0]);
        // After one of two items is deleted, the list and the adapter both drop to one and the
        // activity stays open; deleting the last item finishes it.
        assertEquals(1, activity.mediaList.size());
        assertEquals(1, activity.pagerAdapter.getCount());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        idle();
        assertFalse(older.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileThatCannotBeDeletedStaysAndSaysWhy() throws Exception {
        File photo = GalleryFiles.picture("photo.jpg", 8, 8, 0, 1_000);
        IphoneCam_ProGalleryActivity activity = open(photo, 0);
        // A folder with something in it can't be deleted.
        photo.delete();
        new File(photo, "inside").mkdirs();

        activity.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        idle();

        // A failed delete shows a toast with the file name, keeps the item and leaves the activity
        // open.
        assertEquals("Unable to delete photo.jpg", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.mediaList.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void renameMovesTheFileAndTheItem() throws Exception {
        File photo = GalleryFiles.picture("photo.jpg", 8, 8, 0, 1_000);
        IphoneCam_ProGalleryActivity activity = open(photo, 0);

        activity.tvRename.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etRename);
        // The rename dialog opens filled with the current file name.
        assertEquals("photo.jpg", name.getText().toString());
        // An empty name is refused with a toast, and the file is not touched.
        name.setText("");
        dialog.findViewById(R.id.btnOK).performClick();
        assertEquals("Enter file name!", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());

        // The same dialog is used for the second attempt.
        name.setText("holiday.jpg");
        dialog.findViewById(R.id.btnOK).performClick();
        File renamed = new File(photo.getParentFile(), "holiday.jpg");
        assertTrue(renamed.exists());
        assertFalse(photo.exists());
        // A successful rename updates both the file on disk and the path of the item in the list.
        assertEquals(renamed.getAbsolutePath(), activity.mediaList.get(0).filePath);
    }

    /** Renames the current item through the dialog as a user would. */
    private static void rename(IphoneCam_ProGalleryActivity activity, String name) {
        // Opens the dialog from the toolbar, types the name and presses OK.
        activity.tvRename.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRename)).setText(name);
        dialog.findViewById(R.id.btnOK).performClick();
    }

    @Test
    public void aRenameThatMovesNothingSaysSo() throws Exception {
        File photo = GalleryFiles.picture("photo.jpg", 8, 8, 0, 1_000);
        IphoneCam_ProGalleryActivity activity = open(photo, 0);
        // A folder with something in it takes the name.
        new File(photo.getParentFile(), "taken/inside").mkdirs();

        // The rename fails because a non-empty folder already has that name, and the item keeps
        // its old path.
        rename(activity, "taken");
        assertEquals("Unable to rename this file", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());
        assertEquals(photo.getAbsolutePath(), activity.mediaList.get(0).filePath);
    }

    @Test
    public void renamingOntoAnotherPhotosNameKeepsThatPhoto() throws Exception {
        File photo = GalleryFiles.picture("photo.jpg", 8, 8, 0, 2_000);
        File other = GalleryFiles.picture("other.jpg", 4, 4, 0, 1_000);
        long otherLength = other.length();
        IphoneCam_ProGalleryActivity activity = open(photo, 0);

        // Renaming onto an existing photo's name is refused; the other photo's length is
        // unchanged, so it was not overwritten.
        rename(activity, "other.jpg");
        assertEquals(otherLength, other.length());
        assertTrue(photo.exists());
        assertEquals("Unable to rename this file", ShadowToast.getTextOfLatestToast());

        // Renaming a file to its own name keeps the file and the item's path as they were.
        rename(activity, "photo.jpg");
        assertTrue(photo.exists());
        assertEquals(photo.getAbsolutePath(), activity.mediaList.get(0).filePath);
    }

    @Test
    public void aLateAdResultAfterTheVideoPageIsGoneOpensNothing() throws Exception {
        File clip = GalleryFiles.write("clip.mp4", new byte[]{1}, 1_000);
        // Built with the same extras open uses, but only due tasks run before the video page is
        // read.
        ActivityController<IphoneCam_ProGalleryActivity> screen = Robolectric.buildActivity(IphoneCam_ProGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IphoneCam_ProGalleryActivity.class).putExtra("adp", 0)
                        .putExtra("path", "icamera").putExtra("dir", clip.getParent()).putExtra("name", clip.getName())).setup();
        idle();
        VideoFragment video = (VideoFragment) screen.get().fragmentsByPosition.get(0);
        // The ad flow answers only after the user has left the gallery.
        PlayActivityCallback result = new PlayActivityCallback(video);
        // The screen is destroyed before the callback answers.
        screen.pause().stop().destroy();

        // A result that arrives after the screen is destroyed must start no activity.
        result.onResult("dismissed");
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rotateTurnsThePhotoAndRewritesTheFile() throws Exception {
        File photo = GalleryFiles.picture("photo.png", 40, 20, 0, 1_000);
        IphoneCam_ProGalleryActivity activity = open(photo, 0);

        // Rotation completes within the click, since the file is read back without running the
        // looper.
        activity.tvRotate.performClick();

        // The file is decoded with java.awt ImageIO, so the bytes on disk are checked apart from
        // Android's decoder; 40x20 must become 20x40.
        java.awt.image.BufferedImage rotated = ImageIO.read(photo);
        assertEquals(20, rotated.getWidth());
        assertEquals(40, rotated.getHeight());
        // A media-scanner broadcast carries the file URI of the rewritten photo.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(photo), scan.getData());
    }

    @Test
    public void slideshowAdvancesAndClosingShowsTheSameItem() throws Exception {
        GalleryFiles.picture("a.jpg", 8, 8, 0, 3_000);
        GalleryFiles.picture("b.jpg", 8, 8, 0, 2_000);
        File c = GalleryFiles.picture("c.jpg", 8, 8, 0, 1_000);
        // The pager opens on c at index 2 and is then moved to a at index 0, so the slideshow
        // starts from the first item.
        IphoneCam_ProGalleryActivity activity = open(c, 2);
        activity.galleryPager.setCurrentItem(0);

        activity.tvSlideshow.performClick();
        assertEquals(View.VISIBLE, activity.slideShowLayout.getVisibility());
        // After 3.5 s of fake time the slideshow has moved one step, from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500));
        assertEquals(1, activity.slideShowPager.getCurrentItem());

        // Closing the slideshow moves the gallery pager to the item the slideshow was showing.
        activity.hideShowLayout.performClick();
        assertEquals(View.GONE, activity.slideShowLayout.getVisibility());
        assertEquals(1, activity.galleryPager.getCurrentItem());
    }

    @Test
    public void showOnMapOnlyForAPhotoWithALocation() throws Exception {
        File placed = GalleryFiles.picture("placed.jpg", 8, 8, 0, 2_000);
        ExifInterface exif = new ExifInterface(placed.getAbsolutePath());
        exif.setLatLong(48.5, 2.25);
        exif.saveAttributes();
        // Saving the EXIF data rewrites the file, so its time is set back to 2_000_000 ms, the
        // 2000 s it was written with, to keep it newer than plain at 1_000_000 ms.
        placed.setLastModified(2_000_000);
        File plain = GalleryFiles.picture("plain.jpg", 8, 8, 0, 1_000);
        IphoneCam_ProGalleryActivity activity = open(placed, 0);

        assertEquals(View.VISIBLE, activity.tvShowOnMap.getVisibility());
        activity.tvShowOnMap.performClick();
        idle();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The coordinates are written with six decimal places.
        assertEquals("http://maps.google.com/maps?q=loc:48.500000,2.250000", map.getDataString());

        activity.galleryPager.setCurrentItem(1, false);
        assertEquals(plain.getAbsolutePath(), activity.mediaList.get(1).filePath);
        // The photo without a location hides the map action.
        assertEquals(View.GONE, activity.tvShowOnMap.getVisibility());
    }

    @Test
    public void detailsShowTheFileFacts() throws Exception {
        File photo = GalleryFiles.picture("photo.png", 40, 20, 1536, 1_000);
        IphoneCam_ProGalleryActivity activity = open(photo, 0);

        activity.tvDetail.performClick();
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The details screen is built from the started intent, so it gets exactly the extras the
        // gallery sent.
        assertEquals(IphoneCam_ActivityFileDetails.class.getName(), opened.getComponent().getClassName());

        IphoneCam_ActivityFileDetails details =
                Robolectric.buildActivity(IphoneCam_ActivityFileDetails.class, opened).setup().get();
        assertEquals(photo.getAbsolutePath(), text(details, R.id.tvPathValue));
        assertEquals("image/png", text(details, R.id.tvTypeValue));
        // 1.50 KB is 1536 bytes divided by 1024, the figure passed to picture above.
        assertEquals("1.50 KB", text(details, R.id.tvSizeValue));
        assertEquals("0", text(details, R.id.tvOrientationValue));
        assertEquals("40 x 20", text(details, R.id.tvResolutionValue));
        // 1_000_000 ms is the 1000 s modification time; the date and time are formatted here with
        // the same patterns in the default locale and time zone.
        Date date = new Date(1_000_000);
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(date), text(details, R.id.tvDateValue));
        assertEquals(new SimpleDateFormat("hh:mm:ss a").format(date), text(details, R.id.tvTimeValue));
    }

    /**
     * Reads the text of one field on the details screen.
     */
    private static String text(IphoneCam_ActivityFileDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
