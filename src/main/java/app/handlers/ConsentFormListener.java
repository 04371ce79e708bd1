package app.handlers;

import android.util.Log;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;
import com.google.android.ump.FormError;

import app.ads.ConsentManager;

/** Listener for consent form response. */
public final class ConsentFormListener implements ConsentManager.ConsentListener {
    public final SecondActivity activity;

    /**
     * A null formError means no error occurred. The two checks below run either way, so ads still
     * start after an error if canRequestAds allows it.
     */
    @Override
    public final void onConsentResult(FormError formError) {
        // Print error to logcat if exists
        if (formError != null) {
            // Logged as "code: message" under the tag MyActivity.
            Log.w(
                    "MyActivity",
                    String.format(
                            "%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // If ads allowed → initialize them
        if (activity.consentManager.consentInfo.canRequestAds()) {
            activity.initAds();
        }

        // Check if privacy options are required
        boolean privacyRequirements =
                activity.consentManager.consentInfo
                                .getPrivacyOptionsRequirementStatus()
                        == com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
                                .REQUIRED;
        if (privacyRequirements) {

            // Refresh menu to show consent option
            activity.invalidateOptionsMenu();
        }
    }

    public ConsentFormListener(SecondActivity activity) {
        this.activity = activity;
    }
}
