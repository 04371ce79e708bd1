package app.ads;

/**
 * Ends the interstitial cooldown by setting showAllowed back to true.
 */
public class ShowDelayResetTask implements Runnable {
    public final AdManager2 manager;

    public ShowDelayResetTask(AdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showAllowed = true;

    }
}
