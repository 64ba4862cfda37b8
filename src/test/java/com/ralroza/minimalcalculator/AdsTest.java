/*
 * Runs MainActivity under Robolectric and checks how the banner and the interstitial react when
 * loads succeed or fail. Static fill flags decide whether each kind of load succeeds, and the test
 * reads back request counts, visibility and pause or destroy flags. Most cases build a fully
 * set-up activity and inspect the BannerAds or InterstitialAds it holds.
 */
package com.ralroza.minimalcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.ralroza.firebase.ads.BannerAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The banner and the interstitial, as MainActivity runs them, with the ad stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void noFill() {
        // The fill flags are static and some tests set them, so they are cleared after every test
        // so that later loads fail again by default.
        com.google.android.gms.ads.AdView.fill = false;
        com.facebook.ads.AdView.fill = false;
        InterstitialAd.fill = false;
    }

    private static BannerAds banner() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().bannerAds;
    }

    @Test
    public void noFillAnywhereHandsBackToAdMobOnce() {
        BannerAds banner = banner();
        assertEquals(View.GONE, banner.adMobView.getVisibility());
        assertEquals(View.GONE, banner.facebookAdView.getVisibility());
        // With no fill anywhere, the test expects each view to have been asked exactly twice
        // before both stay hidden.
        assertEquals(2, banner.adMobView.requests);
        assertEquals(2, banner.facebookAdView.requests);
    }

    @Test
    public void adMobFillShowsAdMob() {
        com.google.android.gms.ads.AdView.fill = true;
        BannerAds banner = banner();
        assertEquals(View.VISIBLE, banner.adMobView.getVisibility());
        // When the AdMob banner fills, the test expects the Facebook banner never to have been
        // created at all.
        assertNull(banner.facebookAdView);
    }

    @Test
    public void facebookFillShowsFacebook() {
        com.facebook.ads.AdView.fill = true;
        BannerAds banner = banner();
        assertEquals(View.GONE, banner.adMobView.getVisibility());
        assertEquals(View.VISIBLE, banner.facebookAdView.getVisibility());
    }

    @Test
    public void setShowAds() {
        com.facebook.ads.AdView.fill = true;
        BannerAds banner = banner();
        banner.setShowAds(false);
        assertEquals(View.GONE, banner.adMobView.getVisibility());
        assertEquals(View.GONE, banner.facebookAdView.getVisibility());
        // Turning ads off is expected to leave the AdMob request count at the single one made at
        // start.
        assertEquals(1, banner.adMobView.requests);
        banner.setShowAds(true);
        // Turning ads back on makes one more AdMob request, and with only Facebook filling, its
        // banner ends up visible.
        assertEquals(2, banner.adMobView.requests);
        assertEquals(View.VISIBLE, banner.facebookAdView.getVisibility());
    }

    @Test
    public void followsTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BannerAds banner = controller.get().bannerAds;
        controller.pause();
        assertTrue(banner.adMobView.paused);
        controller.resume();
        assertFalse(banner.adMobView.paused);
        // The lifecycle has to pass through stop before destroy, and destroy is expected to reach
        // both banners and the interstitial.
        controller.pause().stop().destroy();
        assertTrue(banner.adMobView.destroyed);
        assertTrue(banner.facebookAdView.destroyed);
        assertTrue(controller.get().interstitialAds.interstitialAd.destroyed);
    }

    @Test
    public void nothingRequestedBeforePrepare() {
        // Nothing in this test calls AdsConfig.prepare. AdsConfig keeps one instance per
        // application context and builds a fresh one when that context changes, so in this
        // application nothing is prepared yet.
        BannerAds banner = new BannerAds(RuntimeEnvironment.getApplication(), null);
        assertNull(banner.adMobView);
        // get() without setup runs no lifecycle, so the constructor finds canRequestAds false and
        // returns before creating an InterstitialAd.
        assertNull(new lib.core.ads.interstitial.InterstitialAds(Robolectric.buildActivity(MainActivity.class).get()).interstitialAd);
    }

    @Test
    public void interstitialOnEveryThirdEquals() {
        InterstitialAd.fill = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] shows = new int[6];
        for (int i = 0; i < 6; i++) {
            MainActivityTest.press(activity, "1=");
            // shows counts up across presses, so [0, 0, 1, 1, 1, 2] means a show on the third and
            // on the sixth equals. Each shown ad is dismissed at once, and InterstitialAds then
            // loads the next one.
            shows[i] = activity.interstitialAds.interstitialAd.shows;
        }
        assertEquals("[0, 0, 1, 1, 1, 2]", java.util.Arrays.toString(shows));
    }

    @Test
    public void interstitialListenerHearsFalseWhenNoneLoaded() {
        // heard starts as {true, false}, so the test only passes if the callback ran and wrote
        // false; with fill off, show takes its no-ad branch at once.
        boolean[] heard = {true, false};
        Robolectric.buildActivity(MainActivity.class).setup().get().interstitialAds.show(shown -> {
            heard[0] = shown;
            heard[1] = true;
        });
        assertTrue(heard[1]);
        assertFalse(heard[0]);
    }
}
