package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.R;

import app.text.TextHelpers;
import app.ads.AdController;
import app.ads.AdsApplication;
import app.handlers.NextSoundClickListener;
import app.handlers.PickContactClickListener;
import app.handlers.PlayPauseClickListener;
import app.handlers.PreviousSoundClickListener;
import app.handlers.SetRingtoneClickListener;
import e.d.a.a.model.RingtoneEntry;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The activity shares its player with RingToneActivity through that class's static field, and
 * shares its sound list with AdsApplication, so stopping playback or flipping an entry's enabled
 * flag here is seen by both.
 */
public class SoundShareActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvEndDuration)
    public TextView tvEndDuration;
    @BindView(R.id.tvSoundName)
    public TextView tvSoundName;
    @BindView(R.id.tvStartDuration)
    public TextView tvStartDuration;
    @BindView(R.id.tvTotalCount)
    public TextView tvTotalCount;

    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.ivPlay)
    public ImageView ivPlay;
    @BindView(R.id.ivPrevious)
    public ImageView ivPrevious;
    @BindView(R.id.ivSetAlarm)
    public ImageView ivSetAlarm;
    @BindView(R.id.ivSetContact)
    public ImageView ivSetContact;
    @BindView(R.id.ivSetRingtone)
    public ImageView ivSetRingtone;
    @BindView(R.id.ivSetSms)
    public ImageView ivSetSms;
    /**
     * Fetched once in onCreate and used by dispatchKeyEvent to move the volume when a volume key
     * is pressed.
     */
    public AudioManager audioManager;

    @BindView(R.id.soundSeekbar)
    public SeekBar soundSeekbar;

    /**
     * One-based position shown in tvTotalCount, set to soundIndex + 1, so with soundIndex 0 and a
     * list of N sounds the label reads "1/N".
     */
    public int displayIndex;

    /**
     * Both permission arrays are replaced in onCreate by version-specific arrays, so these initial
     * values only last until onCreate runs. The alarm and notification click handlers request
     * StoragePremission with request code 111.
     */
    public String[] StoragePremission = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public String[] RingtonePremission = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
    /**
     * Entries line up by position with the sounds list from AdsApplication. Index n here names the
     * raw resource at sounds.get(n), so both must hold at least soundIndex + 1 entries.
     */
    public static String[] soundNames = {"applering", "atone", "despacito", "gooff", "humble", "il", "iletme", "im", "xylophone",
            "mrex", "noflavor", "opening", "opening1", "opening2", "openingmix", "ormix", "perfect",
            "portland", "xo"};
    /**
     * Index of the sound to install once a permission or write-settings round trip returns. The
     * click handlers reset it to 0 and then set it to soundIndex before leaving this screen or
     * acting.
     */
    public int pendingIndex = 0;
    /**
     * Holds "Ringtone", "CntRingtone", "AlarmTone" or "Notification", compared ignoring case; any
     * other value, including the initial empty string, makes the replay in the result callbacks do
     * nothing.
     */
    public String pendingAction = "";
    /**
     * Last progress reported by the seek bar, in milliseconds, because the bar's maximum is set to
     * the player's duration. It is applied to the player only when the user lifts their finger.
     */
    public int seekPosition = 0;
    /**
     * Position of the shown sound in both soundNames and sounds, read from the "pos" extra; it
     * stays 0 when the intent has no extras.
     */
    public int soundIndex;
    /**
     * Cleared by the completion callback in startPlayback when the track finishes.
     */
    public boolean isPlaying = false;
    public boolean wasPlaying;
    /**
     * Copied from the "isPlaying" extra. When true, onCreate treats RingToneActivity.mediaPlayer
     * as already loaded and resumes it instead of only showing the title.
     */
    public boolean progressActive = false;
    /**
     * Replaced in onCreate by AdsApplication.instance.ringtoneList, so this field and the
     * application refer to the same list object.
     */
    public ArrayList<RingtoneEntry> sounds = new ArrayList();
    /**
     * Created while the activity is constructed on the main thread, so the progress loop posted
     * here runs on the main thread and can touch views directly.
     */
    public Handler handler = new Handler();

    /**
     * Handles two request codes: 112 when the user returns from the per-app write-settings screen,
     * and 999 when a phone number comes back from the contact picker. Every other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 999) {
            // 112: returning from the write-settings screen
            if (requestCode != 112)
                return;
            // Settings.System.canWrite exists only from API 23, so on older versions the return
            // from settings does nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.System.canWrite(this)) {
                    // Replays the recorded action against pendingIndex: for example pendingIndex 3
                    // installs soundNames[3] using the raw resource id stored in
                    // sounds.get(3).count.
                    if (this.pendingAction.equalsIgnoreCase("Ringtone")) {
                        setRingtone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                        return;
                    } else if (this.pendingAction.equalsIgnoreCase("CntRingtone")) {
                        // Contact ringtones need a phone number first, so this opens the phone
                        // picker and the work continues when the result comes back under code 999.
                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                        pickIntent.setType("vnd.android.cursor.dir/phone_v2");
                        startActivityForResult(pickIntent, 999);
                        return;
                    } else if (this.pendingAction.equalsIgnoreCase("AlarmTone")) {
                        setAlarmTone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                        return;
                    } else if (!this.pendingAction.equalsIgnoreCase("Notification"))
                        return;
                    setNotificationTone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                    return;
                }
                // The user came back from settings without granting write access, so nothing is
                // installed.
                Toast.makeText(this, "You must accept permissions.", Toast.LENGTH_LONG).show();
                return;
            }
            return;
        } else {
            // 999: a phone number was picked from the contacts
            try {
                // Any exception in this block, including a missing intent or data uri when no
                // number was picked, is caught and printed, so no contact ringtone is set in that
                // case.
                Uri data = intent.getData();
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor cursor = getContentResolver().query(data, projection, null, null, null);
                // Stays empty when the cursor has no row, and that empty string is still passed on
                // as the number to look up.
                String phoneNumber = "";
                if (cursor != null && cursor.moveToFirst()) {
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                // Copies the sound to a file and assigns it to the contact whose number matches
                // phoneNumber.
                setContactRingtone(soundNames[this.soundIndex], this.sounds.get(this.pendingIndex).count, phoneNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_share);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before any bound view is used; every later step in onCreate touches the bound
        // fields.
        ButterKnife.bind(this);

        // The banner container is handed to the shared AdController, which loads the ad into it.
        FrameLayout admobBanner = findViewById(R.id.admobBanner);
          AdController.getInstance().loadBanner(this,admobBanner);

        this.tvSoundName = findViewById(R.id.tvSoundName);
        // On API 33 and later the storage permission requested is READ_MEDIA_IMAGES; before that
        // it is READ_EXTERNAL_STORAGE. Both arrays drop the WRITE_EXTERNAL_STORAGE entry from the
        // field initializers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.StoragePremission = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            this.StoragePremission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.RingtonePremission = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
        } else {
            this.RingtonePremission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
        }
        // Must happen before the extras are used, because soundIndex indexes into this list for
        // the count label and raw resource ids.
        this.sounds = AdsApplication.instance.ringtoneList;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // "pos" must be a valid index into both soundNames and sounds, or the lookups below
            // throw.
            this.soundIndex = extras.getInt("pos");
            this.progressActive = extras.getBoolean("isPlaying");
        }
        this.tvSoundName.setText(soundNames[this.soundIndex]);
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon stops the shared player and then runs the same back flow as the
                // hardware key.
                MediaPlayer mediaPlayer = RingToneActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                SoundShareActivity.this.onBackPressed();
            }
        });
        int i2 = this.soundIndex + 1;
        this.displayIndex = i2;
        TextView textView = this.tvTotalCount;
        textView.setText(i2 + "/" + this.sounds.size());
        // Reads the current music volume and writes the same value back with no flags, so the
        // level stays where it was.
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = audioManager;
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
        // RingToneActivity has already loaded the player, so the end label shows its duration and
        // the button shows the pause icon before playback resumes.
        if (this.progressActive) {
            this.tvEndDuration.setText(formatTime((long) RingToneActivity.mediaPlayer.getDuration()));
            this.ivPlay.setImageResource(R.drawable.pauser);
            startPlayback();
        } else {
            ArrayList<RingtoneEntry> arrayList = this.sounds;
            // Otherwise the end label shows the entry's title, but only when the list is non-empty
            // and MediaPlayer.create can load the raw resource; create returns null when it
            // cannot.
            if (!(arrayList == null || arrayList.size() <= 0 || MediaPlayer.create(this, this.sounds.get(this.soundIndex).count) == null)) {
                this.tvEndDuration.setText(this.sounds.get(this.soundIndex).title);
            }
        }
        // These listeners get this activity so they can read and change its fields.
        this.ivPlay.setOnClickListener(new PlayPauseClickListener(this));
        this.ivNext.setOnClickListener(new NextSoundClickListener(this));
        this.ivPrevious.setOnClickListener(new PreviousSoundClickListener(this));
        this.ivSetRingtone.setOnClickListener(new SetRingtoneClickListener(this));
        this.ivSetContact.setOnClickListener(new PickContactClickListener(this));
        // The alarm button sets pendingAction before any permission check, so whichever callback
        // returns later knows which action to replay.
        this.ivSetAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SoundShareActivity.this.pendingIndex = 0;
                    SoundShareActivity.this.pendingAction = "AlarmTone";
                    // With storage permission in place, API 23 and later also need the
                    // write-settings grant: it is used right away if present, otherwise the
                    // settings screen opens under code 112. Below API 23 the alarm is set
                    // directly.
                    if (checkPermissions()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            SoundShareActivity.this.pendingIndex = SoundShareActivity.this.soundIndex;
                            if (Settings.System.canWrite(SoundShareActivity.this)) {
                                SoundShareActivity.this.setAlarmTone(SoundShareActivity.soundNames[SoundShareActivity.this.soundIndex], SoundShareActivity.this.sounds.get(SoundShareActivity.this.soundIndex).count);
                                return;
                            }
                            // ACTION_MANAGE_WRITE_SETTINGS with a "package:" uri opens the
                            // write-settings page for this app only.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + SoundShareActivity.this.getPackageName()));
                            try {
                                SoundShareActivity.this.startActivityForResult(intent, 112);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            SoundShareActivity.this.setAlarmTone(SoundShareActivity.soundNames[SoundShareActivity.this.soundIndex], SoundShareActivity.this.sounds.get(SoundShareActivity.this.soundIndex).count);
                        }
                    } else {
                        // The answer arrives in onRequestPermissionsResult with code 111, which
                        // replays pendingAction using the pendingIndex stored on the next line.
                        SoundShareActivity.this.requestPermissions(SoundShareActivity.this.StoragePremission, 111);
                        SoundShareActivity.this.pendingIndex = SoundShareActivity.this.soundIndex;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        });
        // Same flow as the alarm button, with the "Notification" action and setNotificationTone,
        // except that exceptions here are dropped without being printed.
        this.ivSetSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SoundShareActivity.this.pendingIndex = 0;
                    SoundShareActivity.this.pendingAction = "Notification";
                    if (checkPermissions()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            SoundShareActivity.this.pendingIndex = SoundShareActivity.this.soundIndex;
                            if (Settings.System.canWrite(SoundShareActivity.this)) {
                                SoundShareActivity.this.setNotificationTone(SoundShareActivity.soundNames[SoundShareActivity.this.soundIndex], SoundShareActivity.this.sounds.get(SoundShareActivity.this.soundIndex).count);
                                return;
                            }
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + SoundShareActivity.this.getPackageName()));
                            try {
                                SoundShareActivity.this.startActivityForResult(intent, 112);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            SoundShareActivity.this.setNotificationTone(SoundShareActivity.soundNames[SoundShareActivity.this.soundIndex], SoundShareActivity.this.sounds.get(SoundShareActivity.this.soundIndex).count);
                        }
                    } else {
                        SoundShareActivity.this.requestPermissions(SoundShareActivity.this.StoragePremission, 111);
                        SoundShareActivity.this.pendingIndex = SoundShareActivity.this.soundIndex;
                    }
                } catch (Exception unused) {
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 111 and 113 are handled the same way. Only the first grant result is checked.
        if (requestCode != 111) {
            if (requestCode != 113) {
                return;
            }
            // An empty grantResults array, which happens when the request is interrupted, is
            // treated like a denial and shows the same toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "You must accept permissions.", Toast.LENGTH_LONG).show();
            } else if (Build.VERSION.SDK_INT < 23) {
            } else {
                // With write access already granted the pending action runs now; otherwise the
                // settings page opens, and the action is replayed from onActivityResult under code
                // 112.
                if (Settings.System.canWrite(this)) {
                    if (this.pendingAction.equalsIgnoreCase("Ringtone")) {
                        setRingtone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                    } else if (this.pendingAction.equalsIgnoreCase("CntRingtone")) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("vnd.android.cursor.dir/phone_v2");
                        startActivityForResult(intent, 999);
                    } else if (this.pendingAction.equalsIgnoreCase("AlarmTone")) {
                        setAlarmTone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                    } else if (!this.pendingAction.equalsIgnoreCase("Notification")) {
                    } else {
                        setNotificationTone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                    }
                } else {
                    // Opens the per-app write-settings page; starting it is guarded because the
                    // intent can fail to start.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    try {
                        startActivityForResult(intent, 112);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "You must accept permissions.", Toast.LENGTH_LONG).show();
        } else if (Build.VERSION.SDK_INT < 23) {
        } else {
            // Same replay as the 113 branch: run the pending action if write access exists, else
            // ask for it under code 112.
            if (Settings.System.canWrite(this)) {
                if (this.pendingAction.equalsIgnoreCase("Ringtone")) {
                    setRingtone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                } else if (this.pendingAction.equalsIgnoreCase("CntRingtone")) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    startActivityForResult(intent, 999);
                } else if (this.pendingAction.equalsIgnoreCase("AlarmTone")) {
                    setAlarmTone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                } else if (!this.pendingAction.equalsIgnoreCase("Notification")) {
                } else {
                    setNotificationTone(soundNames[this.pendingIndex], this.sounds.get(this.pendingIndex).count);
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                try {
                    startActivityForResult(intent, 112);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    // type is RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM
    public final boolean saveRingtone(File file, int type) {
        // Builds the MediaStore row: title from the file name, MP3 mime type, and a single
        // is_ringtone, is_notification or is_alarm flag picked by type. A type outside the three
        // RingtoneManager values sets no flag.
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", file.getName());
        contentValues.put("mime_type", "audio/mpeg");
        if (type == RingtoneManager.TYPE_RINGTONE) {
            contentValues.put("is_ringtone", Boolean.TRUE);
        } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
            contentValues.put("is_notification", Boolean.TRUE);
        } else if (type == RingtoneManager.TYPE_ALARM) {
            contentValues.put("is_alarm", Boolean.TRUE);
        } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
            contentValues.put("is_notification", Boolean.TRUE);
        }
        // On API 29 and later the row is inserted without a file path and the file's bytes are
        // streamed into it; the method returns false before changing any default if opening or
        // copying throws.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri insert = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                OutputStream openOutputStream = getContentResolver().openOutputStream(insert);
                try {
                    // The whole file is held in one array sized from file.length() and filled by a
                    // single read call.
                    byte[] bArr = new byte[(int) file.length()];
                    try {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                        bufferedInputStream.read(bArr, 0, bArr.length);
                        bufferedInputStream.close();
                        openOutputStream.write(bArr);
                        openOutputStream.close();
                        openOutputStream.flush();
                        openOutputStream.close();
                    } catch (IOException e) {
                        if (openOutputStream != null) {
                            openOutputStream.close();
                        }
                        return false;
                    }
                } catch (Throwable th) {
                    if (openOutputStream != null) {
                        try {
                            openOutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            } catch (Exception unused) {
                return false;
            }
            // Reached only after the copy finished without an exception; it makes the new row the
            // system default for the given type.
            RingtoneManager.setActualDefaultRingtoneUri(this, type, insert);
            return true;
        } else {
            // Before API 29 the row points at the file through the "_data" path column instead of
            // streamed bytes.
            contentValues.put("_data", file.getAbsolutePath());
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // Deletes any existing row with the same path first, so repeated installs of the same
            // sound replace the old row.
            getContentResolver().delete(contentUriForPath, TextHelpers.newBuilderWithText("_data=\"").append(file.getAbsolutePath()).append("\"").toString(), null);
            // The uri returned by the insert becomes the default for this type, and the method
            // reports success without checking it.
            RingtoneManager.setActualDefaultRingtoneUri(this, type, getContentResolver().insert(contentUriForPath, contentValues));
            getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), contentValues);
            return true;
        }
    }

    /**
     * Delegates to AdsApplication.requestStoragePermission; true lets the click handlers proceed,
     * false makes them request StoragePremission themselves under code 111.
     */
    public boolean checkPermissions() {
        return AdsApplication.requestStoragePermission(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        int keyCode = keyEvent.getKeyCode();
        // Both the down and up events of the volume keys are consumed so the
        // system does not adjust volume a second time. Volume changes only on ACTION_DOWN.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (action == KeyEvent.ACTION_DOWN) {
                // adjustVolume moves the suggested stream with an audible click, and
                // adjustStreamVolume moves the music stream and shows the system volume panel.
                this.audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Any key other than the two volume keys is dispatched as usual.
            return super.dispatchKeyEvent(keyEvent);
        } else {
            if (action == KeyEvent.ACTION_DOWN) {
                this.audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
            return true;
        }
    }

    /**
     * Expects RingToneActivity.mediaPlayer to be loaded. If it is null, or anything else throws,
     * the empty catch swallows it and neither playback nor the progress loop starts.
     */
    public void startPlayback() {
        try {
            // Because the bar's maximum is the duration in milliseconds, its progress is a
            // playback position: for a 30 s track the max is 30000, and dragging to the middle
            // seeks to 15000.
            this.soundSeekbar.setMax(RingToneActivity.mediaPlayer.getDuration());
            this.tvEndDuration.setText(formatTime((long) RingToneActivity.mediaPlayer.getDuration()));
            RingToneActivity.mediaPlayer.start();
            this.soundSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Records every change, including the ones updateProgress makes, but the
                    // player only seeks when the drag ends.
                    SoundShareActivity.this.seekPosition = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeks only on release, so dragging does not make the player jump on every
                    // small move.
                    RingToneActivity.mediaPlayer.seekTo(SoundShareActivity.this.seekPosition);
                }
            });
            // This starts the progress loop. It keeps rescheduling itself until the completion
            // handler or onDestroy removes it.
            updateProgress();
            // On completion, after a 200 ms delay, the loop is stopped, the button and labels
            // reset to 0:00, and the shared list entry's enabled flag is cleared.
            RingToneActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoundShareActivity.this.isPlaying = false;
                            SoundShareActivity.this.handler.removeCallbacks(SoundShareActivity.this.progressUpdater);
                            SoundShareActivity.this.ivPlay.setImageResource(R.drawable.playr);
                            SoundShareActivity.this.tvStartDuration.setText("0:00");
                            SoundShareActivity.this.soundSeekbar.setProgress(0);
                            AdsApplication.instance.ringtoneList.get(SoundShareActivity.this.soundIndex).enabled = false;
                        }
                    }, 200);
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * This runs every 50 ms on the main-thread handler. It reschedules even when the player is
     * null, so only the completion callback and onDestroy stop it.
     */
    public final void updateProgress() {
        if (RingToneActivity.mediaPlayer != null) {
            this.soundSeekbar.setProgress(RingToneActivity.mediaPlayer.getCurrentPosition());
            this.tvStartDuration.setText(formatTime((long) RingToneActivity.mediaPlayer.getCurrentPosition()));
        }
        // Posts progressUpdater, which calls this method again, so one call keeps the loop running
        // every 50 ms.
        this.handler.postDelayed(this.progressUpdater, 50);
    }

    /**
     * The same Runnable instance is posted and passed to removeCallbacks, which is what lets the
     * completion callback and onDestroy cancel the pending post.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            SoundShareActivity.this.updateProgress();
        }
    };

    /**
     * Splits milliseconds into h, m and s without padding minutes; seconds under 10 get a "0"
     * prefix. For 3725000 ms: hours 1, remainder 125000, minutes 2, seconds 5 with the "0" prefix.
     * For 65000 ms: no hour part, minutes 1, seconds 5.
     */
    public final String formatTime(long millis) {
        int hours = (int) (millis / 3600000);
        long rest = millis % 3600000;
        int minutes = ((int) rest) / 60000;
        int seconds = (int) ((rest % 60000) / 1000);
        String text = "";
        // The hour part and its colon appear only when at least one full hour has passed.
        if (hours > 0) {
            text = hours + ":";
        }
        return text + minutes + ":" + TextHelpers.concatInt(seconds < 10 ? "0" : "", seconds);
    }

    /**
     * Copies the raw resource rawId into Downloads/IphoneRingtine/AlarmTone as name + ".mp3", then
     * saveRingtone registers it as the default alarm and a toast reports the outcome.
     */
    public void setAlarmTone(String name, int rawId) {
        // Creates the folder tree on first use so the FileOutputStream below can create the file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/IphoneRingtine/AlarmTone/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/IphoneRingtine/AlarmTone/";
        File file2 = new File(TextHelpers.concatTwo(dirPath, "/"), TextHelpers.concatTwo(name, ".mp3"));
        // Any earlier copy with the same name is removed first.
        if (file2.exists()) {
            file2.delete();
        }
        // rawId is a raw resource id taken from sounds.get(n).count. openRawResource throws if it is
        // not a valid raw id.
        InputStream openRawResource = getResources().openRawResource(rawId);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file2);
                // Copies in 1024-byte chunks until read returns -1 at the end of the resource.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = openRawResource.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                throw th;
            }
        } catch (FileNotFoundException e3) {
            e3.printStackTrace();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        // On the normal path the streams are closed here, after the copy has finished.
        try {
            openRawResource.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
        // The toast depends only on saveRingtone's return value.
        Toast.makeText(this, saveRingtone(file2, RingtoneManager.TYPE_ALARM) ? "Set Ringtone Successfull" : "Not Set some error!!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * contentValues gathers the pre-API-29 MediaStore row and the custom_ringtone column written
     * to the contact.
     */
    public void setContactRingtone(String name, int rawId, String phoneNumber) {
        ContentValues contentValues = new ContentValues();
        // Copy step as in setAlarmTone, into the Contact_Rintone folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/IphoneRingtine/Contact_Rintone/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/IphoneRingtine/Contact_Rintone/";
        File file2 = new File(TextHelpers.concatTwo(dirPath, "/"), TextHelpers.concatTwo(name, ".mp3"));
        if (file2.exists()) {
            file2.delete();
        }
        InputStream openRawResource = getResources().openRawResource(rawId);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file2);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = openRawResource.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                throw th;
            }
        } catch (FileNotFoundException e3) {
            e3.printStackTrace();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        try {
            openRawResource.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
        // Only a successful copy leads on to the contact lookup; otherwise the user sees "File
        // does not exist".
        if (file2.exists()) {
            // PhoneLookup's filter uri matches the number to a contact and returns its _id and
            // lookup key, which build the contact uri that is updated.
            Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, phoneNumber);
            Cursor query = getContentResolver().query(withAppendedPath, new String[]{"_id", "lookup"}, null, null, null);
            // If no contact matches the number, nothing is changed and no toast is shown.
            if (query != null && query.moveToFirst()) {
                query.moveToFirst();
                Uri lookupUri = ContactsContract.Contacts.getLookupUri(query.getLong(0), query.getString(1));
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("title", file2.getName());
                    contentValues2.put("mime_type", "audio/mpeg");
                    contentValues2.put("is_ringtone", Boolean.TRUE);
                    // On API 29 and later the row is inserted into MediaStore's audio table and
                    // the bytes are streamed into it; then that row becomes this contact's
                    // "custom_ringtone".
                    Uri insert = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues2);
                    try {
                        OutputStream openOutputStream = getContentResolver().openOutputStream(insert);
                        try {
                            // As in saveRingtone, the whole copied file is read into one array and
                            // written into the new row.
                            byte[] bArr2 = new byte[(int) file2.length()];
                            try {
                                BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file2));
                                bufferedInputStream.read(bArr2, 0, bArr2.length);
                                bufferedInputStream.close();
                                openOutputStream.write(bArr2);
                                openOutputStream.close();
                                openOutputStream.flush();
                                openOutputStream.close();
                            } catch (IOException e7) {
                                if (openOutputStream != null) {
                                    openOutputStream.close();
                                    return;
                                }
                                return;
                            }
                        } catch (Throwable th2) {
                            if (openOutputStream != null) {
                                try {
                                    openOutputStream.close();
                                } catch (Throwable th3) {
                                    th2.addSuppressed(th3);
                                }
                            }
                            throw th2;
                        }
                    } catch (Exception unused) {
                        return;
                    }
                    // The contact's custom_ringtone column stores the new MediaStore row as a uri
                    // string.
                    contentValues.put("custom_ringtone", insert.toString());
                    getContentResolver().update(lookupUri, contentValues, null, null);
                    Toast.makeText(this, "Set Contact Ringtone Successfull", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Before API 29 the row is registered by file path with a fixed title; the
                    // contact is updated only if the insert returned a uri.
                    contentValues.put("_data", file2.getAbsolutePath());
                    contentValues.put("title", "Beautiful");
                    contentValues.put("mime_type", "audio/mp3");
                    contentValues.put("is_ringtone", Boolean.TRUE);
                    Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file2.getAbsolutePath());
                    Uri insert2 = getContentResolver().insert(contentUriForPath, contentValues);
                    if (insert2 != null) {
                        contentValues.put("custom_ringtone", insert2.toString());
                        getContentResolver().update(lookupUri, contentValues, null, null);
                        Toast.makeText(this, "Set Contact Ringtone Successfull", Toast.LENGTH_LONG).show();
                    }
                }
                query.close();
            }
        } else {
            Toast.makeText(this, "File does not exist", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the raw resource rawId into Downloads/IphoneRingtine/Ringtone as name + ".mp3" and
     * sets it as the default phone ringtone through saveRingtone, with the same copy and close
     * steps as setAlarmTone.
     */
    public void setRingtone(String name, int rawId) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/IphoneRingtine/Ringtone/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/IphoneRingtine/Ringtone/";
        File file2 = new File(TextHelpers.concatTwo(dirPath, "/"), TextHelpers.concatTwo(name, ".mp3"));
        if (file2.exists()) {
            file2.delete();
        }
        // An invalid raw id throws here, before the guarded copy starts.
        InputStream openRawResource = getResources().openRawResource(rawId);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file2);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = openRawResource.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                throw th;
            }
        } catch (FileNotFoundException e3) {
            e3.printStackTrace();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        try {
            openRawResource.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
        // The toast reports whether saveRingtone managed to register the file and set it as
        // default.
        Toast.makeText(this, saveRingtone(file2, RingtoneManager.TYPE_RINGTONE) ? "Set Ringtone Successfull" : "Not Set some error!!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as setRingtone, but the copy goes into the SmsNotification folder and becomes the
     * default notification sound.
     */
    public void setNotificationTone(String name, int rawId) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/IphoneRingtine/SmsNotification/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/IphoneRingtine/SmsNotification/";
        File file2 = new File(TextHelpers.concatTwo(dirPath, "/"), TextHelpers.concatTwo(name, ".mp3"));
        if (file2.exists()) {
            file2.delete();
        }
        // Same pre-try open as the other set methods, so an invalid raw id escapes to the caller.
        InputStream openRawResource = getResources().openRawResource(rawId);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file2);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = openRawResource.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                throw th;
            }
        } catch (FileNotFoundException e3) {
            e3.printStackTrace();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        try {
            openRawResource.close();
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
        // Picks the toast message from the result of registering the file as the notification
        // default.
        boolean saveRingtone = saveRingtone(file2, RingtoneManager.TYPE_NOTIFICATION);
        String message = "Set Ringtone Successfull";
        if (!saveRingtone) {
            message = "Not Set some error!!!";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onBackPressed() {
        // The actual back step runs only inside the ad callback, after the player is stopped and
        // the entry's enabled flag is cleared.
        AdController.getInstance().showBackAd(this, s -> {
            MediaPlayer mediaPlayer = RingToneActivity.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            // Stopped, so the row is no longer playing when it is opened again.
            AdsApplication.instance.ringtoneList.get(soundIndex).enabled = false;
            SoundShareActivity.super.onBackPressed();
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Every key is consumed here. Back goes through onBackPressed so the ad
        // and player stop still run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending progress post so the loop stops touching this activity's views after
        // it is destroyed.
        this.handler.removeCallbacks(this.progressUpdater);
    }
}
