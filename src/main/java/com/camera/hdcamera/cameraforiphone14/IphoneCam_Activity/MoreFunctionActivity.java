/*
 * A menu screen with four entries, each reached through a layout click handler. Three of them run
 * an interstitial ad flow whose callback opens the pro camera, ringtone or wallpaper feature, and
 * the fourth opens a store page in an external app. onCreate shows or hides two of the entries
 * based on the advanced status in the ad data.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.camera.hdcamera.cameraforiphone14.R;

import app.ads.AdController;
import app.ads.AdsApplication;
import app.handlers.OpenProCameraCallback;
import app.handlers.OpenRingtoneCallback;
import app.handlers.OpenWallpaperCallback;

public class MoreFunctionActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        // If the ad data or its status is missing, the exception is swallowed and both entries
        // keep their layout visibility.
        try{
            // The ringtone entry follows the visibility of the HD camera entry
            int visibility;
            // Only the exact status "1" shows the entries; any other value, such as "0" or "2",
            // hides them both.
            if(AdsApplication.instance.getAdData().getAdvancestatus().equals("1")){
                visibility = View.VISIBLE;
                findViewById(R.id.hdcam).setVisibility(visibility);
            }else{
                visibility = View.GONE;
                findViewById(R.id.hdcam).setVisibility(visibility);
            }
            findViewById(R.id.ringtone).setVisibility(visibility);
        }catch (Exception e){

        }

    }

    /**
     * Each click handler takes a View so it can be bound from the layout, and it lets AdController
     * decide when the callback opens the next screen.
     */
    public void hdcameraclick(View view) {

        AdController.getInstance().showInterstitialFlow(MoreFunctionActivity.this,
                new OpenProCameraCallback(MoreFunctionActivity.this));
    }

    public void ringclick(View view) {

        AdController.getInstance().showInterstitialFlow(MoreFunctionActivity.this,
                new OpenRingtoneCallback(MoreFunctionActivity.this));
    }

    public void ringtones(View view) {

       try {

            // ACTION_VIEW on an https URI lets the system pick a store app or a browser to handle
            // it.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.iphone.ringtone.iphoneringtones.ringtoneforiphone14")));

        } catch (ActivityNotFoundException anfe) {

            // Thrown when no installed app can handle the VIEW intent.
            Toast.makeText(this, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
        }
    }

    public void wallpaperclick(View view) {

        AdController.getInstance().showInterstitialFlow(MoreFunctionActivity.this,
                new OpenWallpaperCallback(MoreFunctionActivity.this));


    }
}
