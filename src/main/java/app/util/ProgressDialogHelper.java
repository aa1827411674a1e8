/*
 * Keeps one non-cancelable progress dialog in a static field, shown over the top activity until
 * dismissProgress clears it.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One blocking progress dialog over the top activity.
 */
public class ProgressDialogHelper {
    private static ProgressDialog dialog;

    public static void showProgress() {
        Activity activity = ActivityStack.getTop();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog already showing over the same activity is kept; one showing over another
        // activity is closed first.
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity() == activity) {
                return;
            }
            dismissProgress();
        }
        dialog = new ProgressDialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            // The dismiss is skipped when the owner is destroyed, but the field is still cleared.
            if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
