/*
 * Adapts an AdManager.AdCallback to an AdController.AdResultCallback by passing on the status
 * fixed at construction instead of the result it receives.
 */
package app.ads;

public final class FailedToLoadListener implements AdManager.AdCallback {

    public final AdController.AdResultCallback callback;
    public final String status;

    @Override
    public final void onResult(String result) {
        // Forwards the stored status, whatever the interstitial reported.
        this.callback.onResult(this.status);
    }

    public FailedToLoadListener(AdController.AdResultCallback callback, String status) {
        this.callback = callback;
        this.status = status;
    }
}
