package lib.core.ads.rate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

/**
 * Asks the user to rate the app. Rate opens the store page and saves show_rate false, so the app
 * asks no more.
 */
public class RateDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public void init(boolean cancelable) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.rate, (dialogInterface, which) -> rate())
                .setNegativeButton(R.string.later, null)
                .show();
    }

    private void rate() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("show_rate", false).apply();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** @return true when the dialog was showing and is now dismissed */
    public boolean onBackPressed() {
        if (dialog == null || !dialog.isShowing()) return false;
        dialog.dismiss();
        return true;
    }

    public void release() {
        if (dialog != null) dialog.dismiss();
    }
}
