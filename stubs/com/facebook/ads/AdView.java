package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network SDK's banner view; see LoadAdConfig for its loads. */
public class AdView extends View implements Ad {
    /** Set only by tests: loads succeed. */
    public static boolean fill;

    public final String placementId;
    public final AdSize adSize;
    public int requests;
    public boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        requests++;
        config.answer(this, fill);
    }

    public void destroy() {
        destroyed = true;
    }
}
