/* Stand-in for Google Mobile Ads (not served here): only the members the app calls; every load answers "no fill". */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The stand-in's answer to every full-screen load: no fill, later on the main thread. */
    public static void answerNoFill(AdLoadCallback<?> callback) {
        AdRequest.answerNoFill(() -> callback.onAdFailedToLoad(AdRequest.noFill()));
    }
}
