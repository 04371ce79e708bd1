/*
 * Shows a list of bundled raw sounds with their play lengths and can copy a row's sound to public
 * Downloads and hand it to a share chooser. On the first run onCreate builds nineteen entries,
 * measures each sound's length with a short-lived MediaPlayer, stores that text in each entry's
 * title and saves the list as JSON in preferences. Later runs load that JSON into the
 * application-wide ringtoneList instead. The inner adapter binds that same list, takes each row's
 * label from rawNames by position, and passes row clicks to listener objects built with the
 * adapter. onRequestPermissionsResult calls shareRawRingtone for the row at selectedIndex once a
 * request with code 111 is granted. One static MediaPlayer serves every row, and leaving the
 * screen waits for the back ad's callback.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdController;
import app.ads.AdsApplication;
import app.handlers.RingToneClickListener;
import app.handlers.RingToneSelectListener;
import app.handlers.RingtoneCompletionListener;
import app.text.TextHelpers;

import com.camera.hdcamera.cameraforiphone14.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import e.d.a.a.model.RingtoneEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class RingToneActivity extends AppCompatActivity {
    /**
     * Order must match the ids 1 to 19 built in onCreate. Rows show rawNames[i] by position, and
     * sharing pairs rawNames[selectedIndex] with ringtoneList.get(selectedIndex), so reordering either
     * one pairs a name with the wrong sound.
     */
    public static String[] rawNames =  {"applering","atone","despacito","gooff","humble","il","iletme","im","xylophone","mrex","noflavor","opening","opening1","opening2","openingmix","ormix","perfect","portland","xo"};
    /**
     * Assigned in each onCreate to the private MyPref file, where the key ringtone holds the saved
     * list as JSON.
     */
    public static SharedPreferences prefs;
    public RingToneAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * One player for the whole screen, created when the class loads; every row bind replaces its
     * completion listener with a new one built on the adapter.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public Date startDate;
    public Date endDate;
    public long elapsedMillis, elapsedSeconds;
    /**
     * Checked by hasPermissions only below API 30.
     */
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Row that onRequestPermissionsResult shares after a grant; it indexes both rawNames and
     * ringtoneList, so it must lie from 0 to 18.
     */
    public int selectedIndex;

    /**
     * Scratch list used only on the first run; it is cleared before filling so each first-run
     * build starts from nineteen entries.
     */
    public static ArrayList<RingtoneEntry> ringtones=new ArrayList<>();


   
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_tone);
        // Does not block the list build below; any request's answer arrives later through
        // onRequestPermissionsResult.
        checkAudioPermission();
        FrameLayout frameLayout = findViewById(R.id.admobNative_banner);
        AdController.getInstance().loadNativeAd(this, frameLayout);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must be assigned before the saved list is read on the next lines.
        prefs = getSharedPreferences(
                "MyPref", MODE_PRIVATE);


        Gson gson = new Gson();
        // An empty string means nothing has been saved yet, which selects the branch that builds,
        // measures and saves the defaults.
        String json = prefs.getString("ringtone", "");
        if (json.isEmpty()) {
            //set the default list to prefs list
            ringtones.clear();
            // Each entry keeps the raw resource id, resolved from its name, in count;
            // getIdentifier returns 0 for a name with no raw resource.
            RingtoneEntry ringtone_one = new RingtoneEntry(1,getResources().getIdentifier("applering", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_one);
            RingtoneEntry ringtone_two = new RingtoneEntry(2, getResources().getIdentifier("atone", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_two);
            RingtoneEntry ringtone_three = new RingtoneEntry(3, getResources().getIdentifier("despacito", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_three);
            RingtoneEntry ringtone_four = new RingtoneEntry(4, getResources().getIdentifier("gooff", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_four);
            RingtoneEntry ringtone_five = new RingtoneEntry(5, getResources().getIdentifier("humble", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_five);
            RingtoneEntry ringtone_six = new RingtoneEntry(6, getResources().getIdentifier("il", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_six);


            RingtoneEntry ringtone_seven = new RingtoneEntry(7, getResources().getIdentifier("iletme", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_seven);
            RingtoneEntry ringtone_eight = new RingtoneEntry(8, getResources().getIdentifier("im", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_eight);
            RingtoneEntry ringtone_nine = new RingtoneEntry(9, getResources().getIdentifier("xylophone", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_nine);

            RingtoneEntry ringtone_ten = new RingtoneEntry(10, getResources().getIdentifier("mrex", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_ten);
            RingtoneEntry ringtone_eleven = new RingtoneEntry(11, getResources().getIdentifier("noflavor", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_eleven);
            RingtoneEntry ringtone_twelve = new RingtoneEntry(12, getResources().getIdentifier("opening", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_twelve);
            RingtoneEntry ringtone_thirteen = new RingtoneEntry(13, getResources().getIdentifier("opening1", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_thirteen);

            RingtoneEntry ringtone_fourteen = new RingtoneEntry(14, getResources().getIdentifier("opening2", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_fourteen);

            RingtoneEntry ringtone_fifteen = new RingtoneEntry(15, getResources().getIdentifier("openingmix", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_fifteen);
            RingtoneEntry ringtone_sixteen = new RingtoneEntry(16, getResources().getIdentifier("ormix", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_sixteen);
            RingtoneEntry ringtone_seventeen = new RingtoneEntry(17, getResources().getIdentifier("perfect", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_seventeen);

            RingtoneEntry ringtone_eighteen = new RingtoneEntry(18, getResources().getIdentifier("portland", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_eighteen);

            RingtoneEntry ringtone_nineteen = new RingtoneEntry(19, getResources().getIdentifier("xo", "raw", this.getPackageName()),false,false);
            ringtones.add(ringtone_nineteen);




            // Durations are filled in on ringtoneList, not on ringtones, and ringtoneList is what gets saved
            // and shown.
            AdsApplication.instance.ringtoneList.addAll(ringtones);

            MediaPlayer _mediaPlayer = new MediaPlayer();


            for(int i=0;i<AdsApplication.instance.ringtoneList.size();i++) {
                String totalVideoDuration = "";

                // count holds the raw resource id, so create loads that sound only to read its
                // length, and the player is released right after.
                MediaPlayer mp = MediaPlayer.create(RingToneActivity.this, AdsApplication.instance.ringtoneList.get(i).count);

                int duration = mp.getDuration();
                mp.release();

                // Whole seconds first: 75500 ms gives x = 75, then seconds 15, minutes 1 and hours
                // 0.
                int x = duration / 1000;

                int seconds = x % 60;

                x /= 60;

                int minutes = x % 60;

                x /= 60;

                int hours = x;

                // Hours appear only when nonzero and minutes are not padded, so 3725000 ms gives
                // 1:2:05.
                if(hours>0){

                    totalVideoDuration = hours + ":";

                }

                // Pads seconds to two digits: 65000 ms gives 1:05, while 75500 ms gives 1:15.
                if (seconds < 10) {

                    totalVideoDuration = totalVideoDuration + minutes + ":" + "0" + seconds;

                } else {

                    totalVideoDuration = totalVideoDuration + minutes + ":" + seconds;
                }


                // title carries the duration text that each row shows.
                AdsApplication.instance.ringtoneList.get(i).title = totalVideoDuration;



            }
            _mediaPlayer.release();





            Gson gson2 = new Gson();
            // Serializes the list after the durations are set, so later runs skip measuring.
            String json2 = gson2.toJson(AdsApplication.instance.ringtoneList);

            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("ringtone", json2);
            // commit writes synchronously, so the saved JSON is in place before the list is shown.
            prefsEditor.commit();


        } else {
            // The TypeToken keeps the element type so Gson builds RingtoneEntry objects rather
            // than generic maps.
            Type type = new TypeToken<ArrayList<RingtoneEntry>>() {}.getType();
            // On later runs the saved list replaces ringtoneList, including its stored durations.
            AdsApplication.instance.ringtoneList = gson.fromJson(json, type);

            // The loop reads rawNames[i], so the saved list must hold no more entries than the
            // nineteen names in rawNames.
            for (int i=0;i<AdsApplication.instance.ringtoneList.size();i++)
            {
                // isFav is reset to false on every load and is not carried over between runs.
                AdsApplication.instance.ringtoneList.get(i).isFav=false;
                // Raw resource ids can change with an app update, so the saved id is looked up
                // again from the row's name.
                AdsApplication.instance.ringtoneList.get(i).count = getResources().getIdentifier(rawNames[i], "raw", this.getPackageName());

            }
        }


        recyclerView =  findViewById(R.id.rvRingtoneList);
        // The adapter keeps the same ringtoneList instance, so changes to ringtoneList show up after a notify.
        adapter = new RingToneAdapter(AdsApplication.instance.ringtoneList,getApplicationContext());
        // Vertical list with one row per entry.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        // Time at which the screen finished setting up.
        startDate = new Date();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 111 is handled; the answer to the code 124 audio request from
        // checkAudioPermission falls through with no action.
        switch (requestCode) {
            case 111:
                // Only the first grant result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Pairs the row's name with its raw id so the copied file is named after the
                    // sound it holds.
                    shareRawRingtone(rawNames[selectedIndex], AdsApplication.instance.ringtoneList.get(selectedIndex).count);
                } else {
                    Toast.makeText(getApplicationContext(), "You must accept permissions.", Toast.LENGTH_LONG).show();
                }

                break;


        }
    }

    public boolean checkAudioPermission() {
        String permission;
        // API 33 and above check READ_MEDIA_AUDIO; older versions check RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= 33) {
            permission = Manifest.permission.READ_MEDIA_AUDIO;
        } else {
            permission = Manifest.permission.RECORD_AUDIO;
        }
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {

            // Runtime requests exist from API 23; below that a permission that is not granted just
            // yields false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{permission}, 124);
            }

            // Also false while a request is pending, since the answer arrives later.
            return false;
        }
    }

    /**
     * Whether the share copy can be written: from API 30 an app writes its own files into public
     * Downloads without a permission; below that it needs every entry of permissions.
     */
    public boolean hasPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the raw resource rawId to ringName.mp3 under Downloads and offers it through a share
     * chooser; on a copy error it shows a toast and returns without sharing.
     */
    public void shareRawRingtone(String ringName,int rawId) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/TikTokRingtine/Ringtone/");
        // The result of mkdirs is not checked, so a folder that cannot be made shows up as
        // FileNotFoundException when the output is opened.
        if (!file.exists()) {
            file.mkdirs();
        }
        String ringtoneDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TikTokRingtine/Ringtone/";

        // The file name is built with TextHelpers.concatTwo from ringName and .mp3, inside the
        // folder made above.
        File mypath = new File(TextHelpers.concatTwo(ringtoneDir, "/"), TextHelpers.concatTwo(ringName, ".mp3"));

        // A copy left from an earlier share of the same sound is removed first.
        if (mypath.exists()) {
            mypath.delete();
        }

        InputStream inputStream = getResources().openRawResource(rawId);
        OutputStream outputStream = null;



        try {
            outputStream = new FileOutputStream(mypath);

            // Copies in 1024-byte chunks; read returns -1 at the end of the resource, and only the
            // bytes actually read are written.
            byte[] buff = new byte[1024];
            int read = 0;


            while ((read = inputStream.read(buff, 0, buff.length)) != -1) {
                outputStream.write(buff, 0, read);
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Sound File could not be saved.", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Sound File could not be saved.", Toast.LENGTH_LONG).show();
            return;
        } finally {
            // The finally block runs even when a catch returns, so both streams are closed whether
            // the copy finished or failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }



        try {
            // The authority must be the package name plus .provider, matching this app's
            // FileProvider, and the file must sit in a path it exposes; otherwise getUriForFile
            // throws and the catch below drops the share with only a stack trace.
            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", mypath);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
           startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only inside the ad callback, so the screen closes only when
        // that callback fires.
        AdController.getInstance().showBackAd(this, closeContReference -> {
            super.onBackPressed();
        });

    }

    /**
     * Binds ringtoneList rows and passes clicks to listener objects that receive this adapter.
     */
    public  class RingToneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Lets the listener objects, which get only the adapter, reach the outer activity.
         */
        public RingToneActivity activity = RingToneActivity.this;

        public Context context;
        public  ArrayList<RingtoneEntry> ringtones;

        public RingToneAdapter(ArrayList<RingtoneEntry> rings, Context appContext) {
            this.ringtones = rings;
            this.context = appContext;


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.ringtone_list_row, parent, false);
            return new ItemViewHolder(itemView);
        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ItemViewHolder myHolder = (ItemViewHolder) holder;
            // Duration text comes from the entry's title, while the label comes from rawNames at
            // the same index.
            RingtoneEntry ringtone = ringtones.get(i);
            myHolder.duration.setText("" + ringtone.title);
            myHolder.name.setText(rawNames[i]);

            // The listener is built on the adapter rather than the row, so rebinding any row
            // installs an equivalent one on the shared player.
            mediaPlayer.setOnCompletionListener(new RingtoneCompletionListener(this));

            // Tapping the card passes the row index and its entry to RingToneSelectListener.
            myHolder.card.setOnClickListener(new RingToneSelectListener(this,i,ringtone));

            // The share icon passes only the row index.
            myHolder.share.setOnClickListener(new RingToneClickListener(this,i));


        }

        @Override
        public int getItemCount() {
            return ringtones.size();
        }


        /**
         * Holds the four row views, looked up once per inflated row and reused across binds.
         */
        public  class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView duration;
            public RelativeLayout card;
            public ImageView share;
            public ItemViewHolder(View itemView) {
                super(itemView);


                // cvCard must be a RelativeLayout in ringtone_list_row, or this cast fails.
                card = (RelativeLayout) itemView.findViewById(R.id.cvCard);

                name = itemView.findViewById(R.id.tvName);
                duration = itemView.findViewById(R.id.tvDuration);
                share = itemView.findViewById(R.id.ivShare);



            }
        }

    }


}
