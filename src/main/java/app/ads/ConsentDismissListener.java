package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.handlers.ConsentFormListener;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager.ConsentListener consentCallback;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((ConsentFormListener) this.consentCallback).onError(formError);
    }

    /**
     * The listener must be a ConsentFormListener. A dismissal without error also reaches onError,
     * with a null formError.
     */
    public ConsentDismissListener(ConsentManager.ConsentListener consentListener) {
        this.consentCallback = consentListener;
    }
}
