/*
 * Holds the User Messaging Platform consent information read from the context at construction,
 * with a static instance slot and a listener interface that receives a FormError.
 */
package app.ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    public static ConsentManager instance;
    public final ConsentInformation consentInfo;


    public ConsentManager(Context context) {
        consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public interface ConsentListener {
        void onConsentResult(FormError formError);
    }
}
