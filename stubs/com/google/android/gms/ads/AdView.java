package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import g.c.b.a.a.b;
import g.c.b.a.a.e;
import g.c.b.a.a.f;
import g.c.b.a.a.j_2;

/**
 * Stand-in for the AdMob SDK's banner view, with the members BannerAds calls under their short
 * names. There is no ad service here: a load fails with AdMob's "no fill" unless a test sets fill.
 */
public class AdView extends View {
    /** Set only by tests: loads succeed. */
    public static boolean fill;

    public String adUnitId;
    public f adSize;
    public b adListener;
    public int requests;
    public boolean paused, destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request. */
    public void b(e request) {
        requests++;
        if (fill) adListener.p();
        else adListener.m(new j_2(j_2.ERROR_CODE_NO_FILL));
    }

    /** Destroys. */
    public void a() {
        destroyed = true;
    }

    /** Pauses. */
    public void c() {
        paused = true;
    }

    /** Resumes. */
    public void d() {
        paused = false;
    }
}
