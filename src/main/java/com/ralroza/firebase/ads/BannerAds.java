/*
 * Shows one banner ad in a vertical layout. It tries a Google Mobile Ads banner first and switches
 * to a com.facebook.ads banner when that fails to load. Each ad view is created on its first load
 * request and added as a child. It stays GONE until its own load callback makes it VISIBLE and
 * hides the other view. The showAds and destroyed flags gate every load, and the owner must
 * forward pause, resume and destroy.
 */
package com.ralroza.firebase.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import lib.core.ads.AdsConfig;
import lib.core.ads.R;

public class BannerAds extends LinearLayout {
    public AdView adMobView;
    public com.facebook.ads.AdView facebookAdView;

    public boolean showAds = true;
    /**
     * Set on the first Facebook error and never cleared, so a second Facebook error no longer
     * restarts AdMob, which ends the retry chain.
     */
    public boolean facebookFailed;
    public boolean destroyed;

    public BannerAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Until some load runs, the layout has no child views; setShowAds calls loadAdMob without
        // this check.
        if (AdsConfig.getInstance(context).canRequestAds()) loadAdMob();
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Use the screen width in dp as the ad width.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp, truncating: 1080 px at density 2.625 gives 411 dp, the width
        // passed to the adaptive anchored size.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

    public final void loadAdMob() {
        if (!showAds || destroyed) return;
        // The view and its listener are built once; later calls reuse them and only issue a new
        // request.
        if (adMobView == null) {
            adMobView = new AdView(getContext());
            adMobView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adMobView.setAdSize(getAdSize());
            addView(adMobView);

            adMobView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requests a fresh ad after the user returns from the ad's overlay.
                    loadAdMob();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    loadFacebook();
                }

                @Override
                public void onAdLoaded() {
                    // Load callbacks can arrive after destroy(), and then no view is made visible.
                    if (destroyed) return;
                    if (showAds) adMobView.setVisibility(VISIBLE);
                    if (facebookAdView != null) facebookAdView.setVisibility(GONE);
                }
            });
        }

        // Hidden for every request until onAdLoaded reports the new ad.
        adMobView.setVisibility(GONE);
        adMobView.loadAd(new AdRequest.Builder().build());
    }

    public final void loadFacebook() {
        if (!showAds || destroyed) return;

        if (facebookAdView == null) {
            // Tablets, as flagged by the is_tablet resource, get the 90-dp-high banner and other
            // devices the 50-dp one.
            facebookAdView = new com.facebook.ads.AdView(getContext(), "YOUR_PLACEMENT_ID",
                    getResources().getBoolean(R.bool.is_tablet) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
            addView(facebookAdView);
        }

        facebookAdView.setVisibility(GONE);

        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                loadFacebook();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (destroyed) return;
                if (showAds) facebookAdView.setVisibility(VISIBLE);
                if (adMobView != null) adMobView.setVisibility(GONE);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                if (!facebookFailed) {
                    facebookFailed = true;
                    loadAdMob();
                }
            }
        }).build());
    }

    public void destroy() {
        // Set before the views are destroyed so that pending callbacks return early; later load
        // calls do nothing.
        destroyed = true;
        if (adMobView != null) adMobView.destroy();
        if (facebookAdView != null) facebookAdView.destroy();
    }

    /**
     * Only the AdMob view is paused and resumed; the Facebook view gets no lifecycle calls here.
     */
    public void pause() {
        if (adMobView != null) adMobView.pause();
    }

    public void resume() {
        if (adMobView != null) adMobView.resume();
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
        if (adMobView != null)
            adMobView.setVisibility(showAds ? VISIBLE : GONE);
        if (facebookAdView != null)
            facebookAdView.setVisibility(showAds ? VISIBLE : GONE);
        // Both views take the new visibility at once. loadAdMob then returns early when ads are
        // off, or starts a new AdMob request when they are on.
        loadAdMob();
    }
}
