/* Stand-in for Facebook Audience Network (not served here): only the members the app calls; every load answers "no fill". */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
