package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's load error, as BannerAds takes it. */
public class LoadAdError {
    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }
}
