package g.c.b.a.a;

/** Stand-in for the AdMob SDK's ad listener, under the short names BannerAds overrides. */
public abstract class b {
    /** The ad was closed. */
    public void k() {
    }

    /** The ad failed to load. */
    public void m(j_2 loadAdError) {
    }

    /** The ad loaded. */
    public void p() {
    }
}
