package app.gallery.viewer;

import android.content.Intent;

import app.ads.AdController;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.PlayActivity;

/**
 * Opens PlayActivity on the fragment's media file after the interstitial flow, always with
 * flagfromdeeplink set to false.
 */
public final class PlayActivityCallback implements AdController.AdResultCallback {
    public final VideoFragment fragment;

    public PlayActivityCallback(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onResult(String string) {
        // A fragment no longer attached to an activity (the page was left while the ad flow ran)
        // opens nothing.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), PlayActivity.class).putExtra("filePath", fragment.media.getFile().getAbsolutePath()).putExtra("flagfromdeeplink", false));
    }
}
