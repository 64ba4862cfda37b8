package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's listener of banners and interstitials. */
public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
