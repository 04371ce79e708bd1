/*
 * Posted by InterstitialContentCallback after the cooldown; when run, it lets the AdManager show
 * interstitials again.
 */
package app.ads;

public class DelayResetTask implements Runnable {

    public final AdManager adManager;
    public DelayResetTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.canShowInterstitial = true;
    }
}
