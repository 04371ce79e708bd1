/* Stand-in for the User Messaging Platform (not served here): only the members the app calls. Consent is never required here, so ads may be requested. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
