/*
 * Receives the Mobile Ads initialization-complete callback and does nothing with the status. It
 * holds no state, so the one shared INSTANCE can be passed wherever a listener is needed.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Handles AdMob initialization completion. */
public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
