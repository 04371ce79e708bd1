package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.handlers.ConsentFormListener;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentManager.ConsentListener consentCallback;

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentFormListener) this.consentCallback).onError(formError);
    }

    /**
     * The listener must be a ConsentFormListener, because failures cast it and would otherwise
     * throw ClassCastException.
     */
    public ConsentFailureListener(ConsentManager.ConsentListener consentListener) {
        this.consentCallback = consentListener;
    }
}
