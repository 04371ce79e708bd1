/*
 * Robolectric tests, with native graphics, of the screen that shows a just-taken picture or
 * recording. start() launches it with the file's path and a media type, 1 for a picture and 2 for
 * a video, then idles the main looper. The picture test checks the image view, the hand-off to the
 * editor and the save into IphoneCam_ProCameraActivity.icameraFolder(). The video test checks the
 * video view and the save as .mp4.
 */
package com.jalravex.ads.omoshiroilib.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ImageEditorActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecorateActivityTest {

    @Test
    public void showsThePictureOpensItInTheEditorAndSavesItForTheGallery() throws IOException {
        // The test writes its own blank 8x6 bitmap, compressed as a JPEG at quality 90, into the
        // cache directory, where the camera screen leaves its pictures.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Pic_2024-01-02_03:04:05.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DecorateActivity decorate = start(picture, 1);
        // A picture fills the image view and hides the video view.
        assertNotNull(((ImageView) decorate.findViewById(R.id.decorate_image)).getDrawable());
        assertEquals(View.GONE, decorate.findViewById(R.id.decorate_video).getVisibility());

        // The edit button starts the image editor with the picture's path in the FilePath extra.
        decorate.findViewById(R.id.btn_decorate_edit).performClick();
        Intent edit = shadowOf(decorate).getNextStartedActivity();
        assertEquals(IphoneCam_ImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(picture.getPath(), edit.getStringExtra("FilePath"));

        // Saving copies the file byte for byte as IMG_ plus digits and .jpg, then toasts and
        // finishes the screen. Exactly one file is expected, so the folder must hold nothing else.
        decorate.findViewById(R.id.btn_decorate_save).performClick();
        File[] saved = IphoneCam_ProCameraActivity.icameraFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_\\d+\\.jpg"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(decorate.getString(R.string.decorate_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(decorate.isFinishing());
    }

    @Test
    public void playsAVideoAndSavesItAsMp4() throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Vid_20240102_030405.mp4");
        // The eight bytes are a box size of 24 followed by the ftyp box type that opens an MP4
        // file; the checks never decode the video.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        DecorateActivity decorate = start(video, 2);
        // A video shows the video view and hides the edit button.
        assertEquals(View.VISIBLE, decorate.findViewById(R.id.decorate_video).getVisibility());
        assertEquals(View.GONE, decorate.findViewById(R.id.btn_decorate_edit).getVisibility());

        // The save keeps all 8 bytes under a name of VID_ plus digits and .mp4.
        decorate.findViewById(R.id.btn_decorate_save).performClick();
        File[] saved = IphoneCam_ProCameraActivity.icameraFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("VID_\\d+\\.mp4"));
        assertEquals(8, saved[0].length());
    }

    /**
     * Type 1 is a picture and 2 a video, and idling after setup lets posted startup work run
     * before the checks.
     */
    static DecorateActivity start(File file, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorateActivity.class)
                .putExtra("saved_media_file", file.getPath()).putExtra("saved_media_type", type);
        DecorateActivity decorate = Robolectric.buildActivity(DecorateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return decorate;
    }
}
