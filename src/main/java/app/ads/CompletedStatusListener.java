/*
 * Ignores the result it is handed and passes the status stored at construction to the wrapped
 * AdResultCallback, so the status StatusRouter started with is what arrives after the
 * interstitial.
 */
package app.ads;

public final class CompletedStatusListener implements AdManager.AdCallback {

    public final AdController.AdResultCallback callback;
    public final String status;

    @Override
    public final void onResult(String result) {
        this.callback.onResult(this.status);
    }

    public CompletedStatusListener(AdController.AdResultCallback callback, String status) {
        this.callback = callback;
        this.status = status;
    }
}
