/*
 * Sits between ad results and a caller's AdResultCallback. It checks each status by substring to
 * decide whether it first goes through AdManager's showInterstitial or is passed straight on.
 */
package app.ads;

import android.app.Activity;

public final class StatusRouter implements AdController.AdResultCallback {



    public final Activity activity;
    public final AdController.AdResultCallback callback;

    public StatusRouter(Activity activity, AdController.AdResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    // Failed or incomplete rewarded results show an interstitial before the status is passed on.
    @Override
    public final void onResult(String status) {

        // The check uses contains, not equals, so a status holding both markers takes this first
        // branch; a null status throws NullPointerException.
        if (status.contains("status_filedtoload")) {
            AdManager.getInstance().showInterstitial(this.activity, new FailedToLoadListener(this.callback, status));
        } else if (status.contains("status_not_completed")) {
            AdManager.getInstance().showInterstitial(this.activity, new CompletedStatusListener(this.callback, status));
        } else { this.callback.onResult(status); }
    }

}
