package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK's ad size, with the member BannerAds calls. */
public class AdSize {
    public final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
