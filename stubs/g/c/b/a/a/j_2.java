package g.c.b.a.a;

/** Stand-in for the AdMob SDK's load error, under the short name BannerAds takes. */
public class j_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;

    public j_2(int code) {
        this.code = code;
    }
}
