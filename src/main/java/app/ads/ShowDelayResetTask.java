/*
 * Re-enables interstitial display on its manager once the posted cooldown after a dismissal ends.
 */
package app.ads;

public class ShowDelayResetTask implements Runnable {
    public final FbAdManager manager;

    public ShowDelayResetTask(FbAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showAllowed = true;

    }
}
