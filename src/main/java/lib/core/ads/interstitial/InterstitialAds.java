package lib.core.ads.interstitial;

import android.app.Activity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import lib.core.ads.AdsConfig;

/**
 * Keeps one interstitial loaded, when AdsConfig allows it, and shows it on request.
 */
public class InterstitialAds {
    public interface OnFinishListener {
        /** @param shown true once a shown ad is dismissed, false at once when none was loaded */
        void onFinish(boolean shown);
    }

    public InterstitialAd interstitialAd;
    private OnFinishListener onFinishListener;

    public InterstitialAds(Activity activity) {
        if (!AdsConfig.getInstance(activity).canRequestAds()) return;
        interstitialAd = new InterstitialAd(activity, "YOUR_PLACEMENT_ID");
        load();
    }

    private void load() {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (onFinishListener != null) onFinishListener.onFinish(true);
                load();
            }
        }).build());
    }

    /** @param listener may be null */
    public void show(OnFinishListener listener) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            onFinishListener = listener;
            interstitialAd.show();
        } else if (listener != null) {
            listener.onFinish(false);
        }
    }

    public void destroy() {
        if (interstitialAd != null) interstitialAd.destroy();
    }
}
