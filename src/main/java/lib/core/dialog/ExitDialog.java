package lib.core.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Asks whether to leave: Exit finishes the activity, Cancel stays. */
public class ExitDialog {
    private final Activity activity;
    private int color;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    /** The colour of the dialog's buttons. */
    public void setColor(int color) {
        this.color = color;
    }

    /** @return false, showing nothing, when the activity is already finishing */
    public boolean show() {
        if (activity.isFinishing()) return false;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, (dialogInterface, which) -> activity.finish())
                .setNegativeButton(R.string.cancel, null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        return true;
    }
}
