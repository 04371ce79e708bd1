/*
 * Hides the camera settings panel and opens the system page for this app's details, where its
 * permissions can be changed.
 */
package media.camera.effect.core.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Opens the app's page in the system settings, where the camera and microphone are allowed.
 */
public class AppSettingListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public AppSettingListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        activity.hideSettingContent();
        // The package URI built from this app's package name selects its own details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
