/*
 * Tests the ringtone list screen, which shows 19 bundled raw sounds. The @Before uses Sounds.give
 * to set each sound's duration from its index and puts public Downloads inside external storage.
 * The list is saved as RingtoneEntry JSON under "ringtone" in the "MyPref" preferences and reused
 * on the next start. Other tests cover the share copy written to Downloads and sent as a content
 * URI, a row tap opening SoundShareActivity, the release of every player used for measuring, a
 * list saved in reverse order by an earlier build, and a share folder that cannot be created.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import e.d.a.a.model.RingtoneEntry;
import testsupport.Sounds;

@RunWith(RobolectricTestRunner.class)
public class RingToneActivityTest {

    @Before
    public void soundsLastOneMinutePlusTheirIndexInSeconds() {
        // Sound i lasts 60000 + i·1000 ms. For example, index 18 gives 78000 ms, shown as "1:18".
        Sounds.give(i -> 60000 + i * 1000);
        // As on a device, public Downloads lies inside external storage (FileProvider's root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * The 4000-pixel height lets all 19 rows be bound as children. A shorter list would bind fewer
     * rows, and getChildCount would drop below 19.
     */
    private static RecyclerView shownList(RingToneActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvRingtoneList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheNineteenSoundsWithTheirDurationsAndSavesThem() {
        RingToneActivity activity = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        RecyclerView list = shownList(activity);

        assertEquals(19, list.getChildCount());
        assertEquals("opening1", text(list.getChildAt(12), R.id.tvName));
        // Row 12 lasts 60000 + 12000 = 72000 ms, formatted as minutes and seconds: "1:12".
        assertEquals("1:12", text(list.getChildAt(12), R.id.tvDuration));
        assertEquals("xo", text(list.getChildAt(18), R.id.tvName));

        String json = activity.getSharedPreferences("MyPref", 0).getString("ringtone", "");
        List<RingtoneEntry> saved = new Gson().fromJson(json, new TypeToken<List<RingtoneEntry>>() {}.getType());
        assertEquals(19, saved.size());
        // Each saved entry keeps the formatted duration in title and the raw resource id in count.
        assertEquals("1:18", saved.get(18).title);
        assertEquals(Sounds.rawId("xo"), saved.get(18).count);
    }

    @Test
    public void theNextStartShowsTheSavedListWithoutMeasuringAgain() {
        // The first start measures the sounds and saves the list. Every duration is then changed
        // to 5000 ms, which would show "0:05" if the sounds were measured again. Row 7 still reads
        // "1:07", which proves the saved list was used.
        Robolectric.buildActivity(RingToneActivity.class).setup();
        Sounds.give(i -> 5000);

        RecyclerView list = shownList(Robolectric.buildActivity(RingToneActivity.class).setup().get());

        assertEquals(19, list.getChildCount());
        assertEquals("1:07", text(list.getChildAt(7), R.id.tvDuration));
    }

    @Test
    public void shareCopiesTheSoundOutAndSendsItsContentUri() throws Exception {
        RingToneActivity activity = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        // Activities started during setup are dropped, so the next read returns the share chooser.
        shadowOf(activity).clearNextStartedActivities();

        shownList(activity).getChildAt(12).findViewById(R.id.ivShare).performClick();

        // The copy goes under Downloads/TikTokRingtine/Ringtone and must match the raw resource
        // byte for byte.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "TikTokRingtine/Ringtone/opening1.mp3");
        try (InputStream raw = activity.getResources().openRawResource(Sounds.rawId("opening1"))) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI authority is the package name followed by ".provider".
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", stream.getAuthority());
        assertEquals("opening1.mp3", stream.getLastPathSegment());
    }

    @Test
    public void tappingARowOpensThePlayerForThatSoundAfterTheInterstitial() {
        RingToneActivity activity = Robolectric.buildActivity(RingToneActivity.class).setup().get();

        shownList(activity).getChildAt(3).performClick();
        // Idling runs the queued start, which is read from the application's shadow rather than
        // the activity's.
        shadowOf(Looper.getMainLooper()).idle();

        Intent player = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(SoundShareActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(3, player.getIntExtra("pos", -1));
        // The default given is true, so this check passes only if isPlaying is actually sent as
        // false.
        assertFalse(player.getBooleanExtra("isPlaying", true));
    }

    @Test
    public void measuringTheSoundsReleasesEachPlayerItMade() {
        List<MediaPlayer> made = new ArrayList<>();
        // The listener records every MediaPlayer created while the activity is set up.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));

        Robolectric.buildActivity(RingToneActivity.class).setup();

        // The static playback player is removed from the list. Every one of the other 20 must be
        // in the END state, meaning it was released.
        made.remove(RingToneActivity.mediaPlayer);
        assertEquals(20, made.size());
        for (MediaPlayer player : made) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void aListSavedByAnEarlierBuildPlaysEachRowsOwnSound() {
        // The earlier build numbered the sounds the other way round.
        List<RingtoneEntry> earlier = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            // Entry i gets id i + 1 but the sound of rawNames[18 - i]. So row 12 carries the raw
            // id of rawNames[6], yet the test expects that row's own sound, opening1, to play.
            RingtoneEntry sound = new RingtoneEntry(i + 1, Sounds.rawId(RingToneActivity.rawNames[18 - i]), false, false);
            sound.title = "0:05";
            earlier.add(sound);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit()
                .putString("ringtone", new Gson().toJson(earlier)).commit();
        RingToneActivity activity = Robolectric.buildActivity(RingToneActivity.class).setup().get();

        shownList(activity).getChildAt(12).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The captured intent starts SoundShareActivity, and pressing play loads the sound into
        // the static RingToneActivity.mediaPlayer.
        Robolectric.buildActivity(SoundShareActivity.class, opened).setup().get().ivPlay.performClick();

        assertEquals(Sounds.rawId("opening1"), shadowOf(RingToneActivity.mediaPlayer).getSourceResId());
    }

    @Test
    public void aShareCopyThatCannotBeWrittenIsNotSent() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // A file where the share folder would go: the copy can't be written.
        assertTrue(new File(downloads, "TikTokRingtine").createNewFile());
        RingToneActivity activity = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();

        shownList(activity).getChildAt(12).findViewById(R.id.ivShare).performClick();
        // The blocking file is removed once the click has run.
        new File(downloads, "TikTokRingtine").delete();

        // No intent is started, and a toast reports the failure instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sound File could not be saved.", ShadowToast.getTextOfLatestToast());
    }
}
