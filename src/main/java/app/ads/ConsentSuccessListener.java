package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Activity activity;
    public final ConsentManager.ConsentListener consentCallback;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The form is shown only when consent is required. Otherwise the dismiss listener is
        // called right away, so both outcomes end in onConsentResult.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentDismissListener(this.consentCallback));
    }

    public ConsentSuccessListener(Activity activity, ConsentManager.ConsentListener consentListener) {
        this.activity = activity;
        this.consentCallback = consentListener;
    }
}
