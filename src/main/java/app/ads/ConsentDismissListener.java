/*
 * Hands the error from a dismissed consent form straight to a ConsentManager.ConsentListener.
 * ConsentSuccessListener creates a new one on each successful consent-info update.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;


public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager.ConsentListener consentCallback;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The listener gets no sign of whether this error came from the form or from a failed
        // update reported by ConsentFailureListener.
        this.consentCallback.onConsentResult(formError);
    }

    /**
     * A dismissal without error also reaches onConsentResult, with a null formError.
     */
    public ConsentDismissListener(ConsentManager.ConsentListener consentListener) {
        this.consentCallback = consentListener;
    }
}
