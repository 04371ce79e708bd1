/*
 * Tests the video player screen, launched by the play helper with a file path and the deep-link
 * flag off. One test sends touch events to the video view and follows the shadow player's state
 * and the play/pause overlay. The other taps share, then "open with", and checks that both intents
 * carry the same content URI and MIME type. Video files are written by GalleryFiles.write, and
 * ShadowVideoView only records calls, so the bytes are never decoded.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import testsupport.GalleryFiles;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Builds the activity and runs it through setup with the two extras the screen reads: the
     * absolute file path, and flagfromdeeplink set to false.
     */
    private PlayActivity play(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("filePath", video.getAbsolutePath()).putExtra("flagfromdeeplink", false);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheFileAndTapsTogglePause() throws Exception {
        File video = GalleryFiles.write("clip.mp4", new byte[]{1}, 1_000);
        PlayActivity activity = play(video);
        ShadowVideoView player = shadowOf(activity.videoView);
        assertEquals(video.getAbsolutePath(), player.getVideoPath());
        // After setup the player has already been started.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // All three touches reuse one timestamp and send only ACTION_DOWN. Each down toggles the
        // player: START, PAUSE, START, PAUSE.
        long now = SystemClock.uptimeMillis();
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The first tap pauses and shows the pause drawable. The second tap resumes and hides the
        // button, and the third pauses and shows it again.
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(R.drawable.pause, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, activity.playPauseButton.getVisibility());
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, activity.playPauseButton.getVisibility());
    }

    @Test
    public void sharesAsVideoAndOpensWithAnotherApp() throws Exception {
        File video = GalleryFiles.write("clip.mp4", new byte[]{1}, 1_000);
        PlayActivity activity = play(video);

        // The share is a single ACTION_SEND with an mp4 type and a content URI whose path keeps
        // the icamera folder and file name.
        activity.findViewById(R.id.ivshare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/icamera/clip.mp4"));

        View card = activity.findViewById(R.id.card);
        // ivVideoOpen toggles the card: this click shows it, and the click below hides it again.
        activity.findViewById(R.id.ivVideoOpen).performClick();
        assertEquals(View.VISIBLE, card.getVisibility());
        ((android.view.ViewGroup) card).getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/mp4", open.getType());
        // The view intent reuses the share's URI. Its flags must equal
        // FLAG_GRANT_READ_URI_PERMISSION exactly, so adding any other flag fails this check.
        assertEquals(stream, open.getData());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());
        activity.findViewById(R.id.ivVideoOpen).performClick();
        assertEquals(View.GONE, card.getVisibility());
    }
}
