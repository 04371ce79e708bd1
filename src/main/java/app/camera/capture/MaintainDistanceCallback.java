/*
 * Ad-result callback for camera mode. When the ad flow reports back, it sets only the camera-mode
 * static flag and opens the main camera activity. On a first run it also shows a custom toast
 * telling the user to maintain distance. The first-run answer is read once from shared preferences
 * and cached on the screen activity, so later calls on the same activity instance skip the lookup.
 */
package app.camera.capture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.MainCameraActivity;
import com.syneno.livefacefiltersandeditor.MainCameraScreenActivity;

import app.ads.AdController;

public final class MaintainDistanceCallback implements AdController.AdResultCallback {
    public final MainCameraScreenActivity.StickerClickListener listener;

    @Override // app.ads.AdController.AdResultCallback
    public final void onResult(String str) {
        MainCameraScreenActivity.cameraModeSelected = true;
        MainCameraScreenActivity.liveFilterModeSelected = false;
        MainCameraScreenActivity.gradientModeSelected = false;
        MainCameraScreenActivity.fourthModeSelected = false;
        listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), MainCameraActivity.class));
        MainCameraScreenActivity mainCameraScreenActivity = listener.activity;
        Boolean bool = mainCameraScreenActivity.cachedFlag;
        // cachedFlag is null until the first call on this activity instance, and after that the
        // cached value alone decides whether the toast shows.
        if (bool == null) {
            SharedPreferences preferences = mainCameraScreenActivity.getSharedPreferences("first_time", Context.MODE_PRIVATE);
            // Defaults to true when the key is absent, as on a fresh install. Example: the first
            // call reads true, caches true and stores false, so the toast shows on this instance
            // from then on, while a later activity instance reads false and shows nothing.
            boolean firstTime = preferences.getBoolean("firstTime", true);
            mainCameraScreenActivity.cachedFlag = Boolean.valueOf(firstTime);
            if (firstTime) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("firstTime", false);
                // commit() writes synchronously, so false is stored before the toast is built.
                edit.commit();
            }
        }
        if (mainCameraScreenActivity.cachedFlag.booleanValue()) {
            View layout = listener.activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) listener.activity.findViewById(R.id.custom_toast_layout));
            ((TextView) layout.findViewById(R.id.txt_toast)).setText("Maintain Distance.");
            Toast toast = new Toast(listener.activity.getApplicationContext());
            // Vertically centred and shifted 100 px down.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
    }

    public MaintainDistanceCallback(MainCameraScreenActivity.StickerClickListener listener) {
        this.listener = listener;
    }
}
