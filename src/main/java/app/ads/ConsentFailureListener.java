/*
 * Passes the error from a failed consent-info update to the same onConsentResult method that
 * ConsentDismissListener uses, so update failures and form outcomes reach the listener through one
 * call.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;


public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentManager.ConsentListener consentCallback;

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        this.consentCallback.onConsentResult(formError);
    }

    public ConsentFailureListener(ConsentManager.ConsentListener consentListener) {
        this.consentCallback = consentListener;
    }
}
