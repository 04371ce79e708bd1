/*
 * Firebase Realtime Database listener used by the splash screen to fetch the ad settings. When
 * data arrives, the snapshot is mapped onto AppAdAllData_Pojo, passed to
 * AdsApplication.instance.saveAdData, and the "datasaved" flag is set in the app's shared
 * preferences. A cancelled read skips the save and the flag. Either way the splash activity's
 * openMainScreen() is called, so startup continues whether or not the read succeeds.
 */
package app.handlers;

import android.util.Log;

import app.ads.AdsApplication;
import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SplashActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class AdDataValueListener implements ValueEventListener {
    public final SplashActivity activity;
    public final DatabaseReference reference;

    public AdDataValueListener(SplashActivity activity, DatabaseReference ref) {
        this.activity = activity;
        this.reference = ref;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        Log.e("TAGdatafull", "onDataChange: " + snapshot);
        AppAdAllData_Pojo pojo = snapshot.getValue(AppAdAllData_Pojo.class);
        AdsApplication.instance.saveAdData(pojo);

        // The flag is written only after saveAdData returns, so a true value always follows a save
        // call.
        AdsApplication.instance.prefs.edit().putBoolean("datasaved", true).apply();

        activity.openMainScreen();

        reference.onDisconnect();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        reference.onDisconnect();
        Log.e("TAGerror", "onCancelled: " + databaseError);
        activity.openMainScreen();
    }
}
