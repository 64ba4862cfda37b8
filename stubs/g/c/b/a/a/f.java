package g.c.b.a.a;

import android.content.Context;

/** Stand-in for the AdMob SDK's ad size, under the short names BannerAds calls. */
public class f {
    public final int widthDp;

    private f(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The adaptive banner size for a width in dp. */
    public static f a(Context context, int widthDp) {
        return new f(widthDp);
    }
}
