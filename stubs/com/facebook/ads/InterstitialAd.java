package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial; see LoadAdConfig for its loads.
 * Shown, it is dismissed at once, as if the user closed it.
 */
public class InterstitialAd implements Ad {
    /** Set only by tests: loads succeed. */
    public static boolean fill;

    public final String placementId;
    public int shows;
    public boolean destroyed;
    private LoadAdConfig config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        this.config = config;
        loaded = config.answer(this, fill);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        shows++;
        config.listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        destroyed = true;
    }
}
