/*
 * Retry click for the splash screen: when a network is available and the speed check passes, it
 * loads the remote config and hides the given layout. Otherwise it shows a connect prompt and the
 * layout stays visible.
 */
package app.handlers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SplashActivity;

import app.ads.AdsApplication;

public final class InternetCheckClickListener implements View.OnClickListener {

    public final SplashActivity splash;
    public final RelativeLayout layout;

    public InternetCheckClickListener(SplashActivity splash, RelativeLayout layout) {
        this.splash = splash;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        if ( splash.isNetworkAvailable() && AdsApplication.instance.checkInternetSpeed(1000) ) {
             splash.loadRemoteConfig();
            layout.setVisibility(View.GONE);
        } else Toast.makeText( splash, "Please Connect Internet \nConnection", Toast.LENGTH_SHORT).show();
    }
}
