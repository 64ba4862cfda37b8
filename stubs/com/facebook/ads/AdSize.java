package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's banner sizes. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    public final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
