package lib.core.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Whether ads may be requested, one instance per application: nothing is requested until an
 * activity has called prepare.
 */
public class AdsConfig {
    private static AdsConfig instance;

    private final Context application;
    private boolean prepared;

    private AdsConfig(Context application) {
        this.application = application;
    }

    public static synchronized AdsConfig getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) instance = new AdsConfig(application);
        return instance;
    }

    public static void prepare(Activity activity) {
        getInstance(activity).prepared = true;
    }

    public boolean canRequestAds() {
        return prepared;
    }
}
