package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's load config and its builder: the listener that
 * hears how a load ends.
 */
public class LoadAdConfig {
    AbstractAdListener listener;

    public LoadAdConfig withAdListener(AbstractAdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /** There is no ad service here: a load fails with "no fill" unless a test set fill. */
    boolean answer(Ad ad, boolean fill) {
        if (fill) listener.onAdLoaded(ad);
        else listener.onError(ad, AdError.NO_FILL);
        return fill;
    }
}
