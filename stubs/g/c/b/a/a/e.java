package g.c.b.a.a;

/** Stand-in for the AdMob SDK's ad request, under the short names BannerAds calls. */
public class e {
    /** The request's builder. */
    public static class a {
        /** Builds. */
        public e c() {
            return new e();
        }
    }
}
