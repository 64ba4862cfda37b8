package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner view, with the members BannerAds calls. There is no ad
 * service here: a load fails with AdMob's "no fill" unless a test sets fill.
 */
public class AdView extends View {
    /** Set only by tests: loads succeed. */
    public static boolean fill;

    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;
    public int requests;
    public boolean paused, destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        requests++;
        if (fill) adListener.onAdLoaded();
        else adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void destroy() {
        destroyed = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
