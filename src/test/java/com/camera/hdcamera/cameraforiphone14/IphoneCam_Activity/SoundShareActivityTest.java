/*
 * Robolectric tests of the sound player screen. `open()` first builds RingToneActivity, whose
 * static `mediaPlayer` the player screen shares, then starts SoundShareActivity at a list
 * position. Tests read player state through ShadowMediaPlayer and check labels, play/pause/seek,
 * next/previous, release of replaced players, back handling, and setting the ringtone,
 * notification, alarm and contact tones. Output streams registered on the shadow content resolver
 * capture the bytes written to inserted audio rows. Insert and update statements capture the rows
 * and contact changes.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.camera.hdcamera.cameraforiphone14.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import app.ads.AdsApplication;
import testsupport.Sounds;

@RunWith(RobolectricTestRunner.class)
public class SoundShareActivityTest {
    /**
     * Granted in the contact test. WRITE_CONTACTS is not in it, and that test expects the screen
     * to request it.
     */
    private static final String[] STORAGE_AND_CONTACTS = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS"};

    @Before
    public void soundsLastOneMinutePlusTheirIndexInSeconds() {
        // Sound i lasts 60000 + i*1000 ms. For example, position 12 lasts 72000 ms, shown as
        // "1:12", and position 2 lasts 62000 ms, which becomes the seek bar maximum.
        Sounds.give(i -> 60000 + i * 1000);
    }

    /** Opens the player the way a row tap does, after the list screen has built the sound list. */
    private static SoundShareActivity open(int pos) {
        // The list screen must exist first because the player reads the sound list and the shared
        // player it sets up.
        Robolectric.buildActivity(RingToneActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundShareActivity.class)
                .putExtra("pos", pos).putExtra("isPlaying", false);
        SoundShareActivity activity = Robolectric.buildActivity(SoundShareActivity.class, intent).setup().get();
        // Clears anything launched during setup, so a test only sees intents started by its own
        // clicks.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The "modify system settings" switch of the app's system settings page. */
    private static void writeSettings(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Tests flip this app-op between MODE_ERRORED and MODE_ALLOWED to play the user turning
        // the switch off and on.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    private static ShadowMediaPlayer.State state() {
        // Reads whichever player is in the static field at call time, so after next or previous it
        // reports the new instance.
        return shadowOf(RingToneActivity.mediaPlayer).getState();
    }

    private static int shownDrawable(ImageView view) {
        // Compares by the resource id the drawable was created from, because drawable objects
        // cannot be compared directly.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The audio row's bytes: the resolver hands out this stream for the n-th insert. */
    private static ByteArrayOutputStream audioRow(Activity activity, int n) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes the screen makes to that row's URI land in `bytes`, so the written sound can be
        // compared byte for byte.
        shadowOf(activity.getContentResolver()).registerOutputStream(audioUri(n), bytes);
        return bytes;
    }

    private static Uri audioUri(int n) {
        // Appends the numeric row id to the external audio table URI.
        return Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + n);
    }

    private static byte[] raw(String name) throws Exception {
        // The packaged raw sound, used as the expected content of a written file or row.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(Sounds.rawId(name))) {
            return in.readAllBytes();
        }
    }

    private static File written(String folder, String name) {
        // Expected copy in the public Downloads folder. The folder names checked are Ringtone,
        // SmsNotification, AlarmTone and Contact_Rintone.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "IphoneRingtine/" + folder + "/" + name + ".mp3");
    }

    private static ContentValues insertedAudio(int index) {
        // Inserts are listed in the order they were made. The URI check confirms that insert
        // `index` went to the external audio table.
        List<ShadowContentResolver.InsertStatement> inserts = new ShadowContentResolver().getInsertStatements();
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, inserts.get(index).getUri());
        return inserts.get(index).getContentValues();
    }

    @Test
    public void showsTheOpenedSoundsNameCounterAndLength() {
        // Position 12 is "opening1". The counter is 1-based out of 19 sounds, so it reads "13/19".
        // The length 72000 ms displays as "1:12".
        SoundShareActivity activity = open(12);

        assertEquals("opening1", text(activity.tvSoundName));
        assertEquals("13/19", text(activity.tvTotalCount));
        assertEquals("1:12", text(activity.tvEndDuration));
    }

    @Test
    public void playPausesResumesAndSeeks() {
        SoundShareActivity activity = open(2);

        // The first tap creates a player on the despacito raw resource and starts it, swaps the
        // icon to pause, and sets the seek bar max to 62000 (60000 + 2*1000).
        activity.ivPlay.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
        assertEquals(Sounds.rawId("despacito"), shadowOf(RingToneActivity.mediaPlayer).getSourceResId());
        assertEquals(R.drawable.pauser, shownDrawable(activity.ivPlay));
        assertEquals(62000, activity.soundSeekbar.getMax());

        activity.ivPlay.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
        assertEquals(R.drawable.playr, shownDrawable(activity.ivPlay));

        activity.ivPlay.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, state());

        SeekBar.OnSeekBarChangeListener seek = shadowOf(activity.soundSeekbar).getOnSeekBarChangeListener();
        // A user-driven progress change followed by the end of the touch. After the looper idles,
        // the player must sit at 30000 ms.
        seek.onProgressChanged(activity.soundSeekbar, 30000, true);
        seek.onStopTrackingTouch(activity.soundSeekbar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, RingToneActivity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringSoundsUnderTheirNames() {
        // Next from 11 lands on 12 ("opening1", 13/19) with a new player instance. Two taps of
        // previous land on 10 ("noflavor", 11/19).
        SoundShareActivity activity = open(11);
        activity.ivPlay.performClick();
        MediaPlayer first = RingToneActivity.mediaPlayer;

        activity.ivNext.performClick();
        assertEquals("opening1", text(activity.tvSoundName));
        assertEquals("13/19", text(activity.tvTotalCount));
        assertNotSame(first, RingToneActivity.mediaPlayer);
        assertEquals(Sounds.rawId("opening1"), shadowOf(RingToneActivity.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, state());

        activity.ivPrevious.performClick();
        activity.ivPrevious.performClick();
        assertEquals("noflavor", text(activity.tvSoundName));
        assertEquals("11/19", text(activity.tvTotalCount));
        assertEquals(Sounds.rawId("noflavor"), shadowOf(RingToneActivity.mediaPlayer).getSourceResId());
    }

    @Test
    public void eachPlayerThatIsReplacedIsReleased() {
        SoundShareActivity activity = open(11);
        // The player the list screen left behind. Play, next and previous each replace the current
        // player, so all three earlier instances must reach END while the newest one plays.
        MediaPlayer shared = RingToneActivity.mediaPlayer;
        activity.ivPlay.performClick();
        MediaPlayer played = RingToneActivity.mediaPlayer;
        activity.ivNext.performClick();
        MediaPlayer next = RingToneActivity.mediaPlayer;
        activity.ivPrevious.performClick();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(shared).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(next).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
    }

    @Test
    public void leavingThePlayerEndsItsProgressUpdates() {
        Robolectric.buildActivity(RingToneActivity.class).setup();
        // Built directly rather than through `open()`, with no "isPlaying" extra.
        ActivityController<SoundShareActivity> screen = Robolectric.buildActivity(SoundShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SoundShareActivity.class).putExtra("pos", 4)).setup();
        SoundShareActivity activity = screen.get();
        activity.ivPlay.performClick();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();

        // After back and a full teardown, the progress runnable must no longer be queued on the
        // screen's handler.
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }

    @Test
    public void backStopsThePlayerAndCloses() {
        SoundShareActivity activity = open(4);
        activity.ivPlay.performClick();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Back only stops the player (STOPPED, not released), finishes the screen, and clears the
        // `enabled` flag of list entry 4.
        assertEquals(ShadowMediaPlayer.State.STOPPED, state());
        assertTrue(activity.isFinishing());
        assertFalse(AdsApplication.instance.ringtoneList.get(4).enabled);
    }

    @Test
    public void setsTheDefaultRingtoneNotificationSoundAndAlarm() throws Exception {
        grant("android.permission.READ_MEDIA_IMAGES");
        SoundShareActivity activity = open(12);
        // Rows 1, 2 and 3 are the inserts made, in order, by the ringtone, notification and alarm
        // taps. Only the ringtone's bytes are kept for comparison.
        ByteArrayOutputStream ringtone = audioRow(activity, 1);
        audioRow(activity, 2);
        audioRow(activity, 3);

        activity.ivSetRingtone.performClick();
        activity.ivSetSms.performClick();
        activity.ivSetAlarm.performClick();

        assertArrayEquals(raw("opening1"), ringtone.toByteArray());
        assertTrue(written("Ringtone", "opening1").exists());
        assertTrue(written("SmsNotification", "opening1").exists());
        assertTrue(written("AlarmTone", "opening1").exists());
        // The insert's title includes the .mp3 extension. Each of the three inserts carries a
        // different type flag.
        assertEquals("opening1.mp3", insertedAudio(0).getAsString("title"));
        assertTrue(insertedAudio(0).getAsBoolean("is_ringtone"));
        assertTrue(insertedAudio(1).getAsBoolean("is_notification"));
        assertTrue(insertedAudio(2).getAsBoolean("is_alarm"));
        // Each system default points at the row made by its own tap.
        assertEquals(audioUri(1), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals(audioUri(2), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(audioUri(3), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void withoutWriteSettingsTheSystemScreenOpensAndTheToneIsSetOnReturn() {
        grant("android.permission.READ_MEDIA_IMAGES");
        // With the switch off, the tap opens the system write-settings screen for this package and
        // sets nothing yet.
        writeSettings(AppOpsManager.MODE_ERRORED);
        SoundShareActivity activity = open(5);
        audioRow(activity, 1);

        activity.ivSetRingtone.performClick();

        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", screen.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), screen.intent.getDataString());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        // The switch is turned on before the result arrives. Position 5 is "il", so the file and
        // default ringtone appear only after returning.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, null);

        assertTrue(written("Ringtone", "il").exists());
        assertEquals(audioUri(1), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setsThePickedContactsRingtone() throws Exception {
        grant(STORAGE_AND_CONTACTS);
        // Registers the Contacts provider below under the contacts authority, so the screen's
        // lookup queries reach it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        SoundShareActivity activity = open(18);
        ByteArrayOutputStream row = audioRow(activity, 1);

        activity.ivSetContact.performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains("android.permission.WRITE_CONTACTS"));
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every asked permission
        // is reported granted.
        int[] granted = new int[asked.length];
        activity.onRequestPermissionsResult(113, asked, granted);

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("vnd.android.cursor.dir/phone_v2", picker.intent.getType());
        // The picked phone row resolves through the provider to contact id 7 with lookup key
        // "lk7". That gives the updated URI contacts/lookup/lk7/7, whose custom_ringtone becomes
        // row 1. The global default ringtone stays unset.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/5")));

        assertTrue(written("Contact_Rintone", "xo").exists());
        assertArrayEquals(raw("xo"), row.toByteArray());
        assertTrue(insertedAudio(0).getAsBoolean("is_ringtone"));
        ShadowContentResolver.UpdateStatement update = new ShadowContentResolver().getUpdateStatements().get(0);
        assertEquals(Uri.parse("content://com.android.contacts/contacts/lookup/lk7/7"), update.getUri());
        assertEquals(audioUri(1).toString(), update.getContentValues().getAsString("custom_ringtone"));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    /** The contacts app's provider: one contact, id 7, lookup key "lk7", number 5550100. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers any query with exactly one row shaped by the requested columns: "_id" gets
            // 7L, "lookup" gets "lk7", and every other column gets the number string.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals("_id") ? (Object) 7L : projection[i].equals("lookup") ? "lk7" : "5550100";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one changed row without storing anything. The test checks the update the
            // resolver recorded instead.
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
