/*
 * Dialog click handler that, whenever clicked, reports a false result to the owning
 * PermissionHelper's listener if one is set.
 */
package app.util;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final PermissionHelper owner;

    DialogClickListener(PermissionHelper aThis) {
        owner = aThis;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.listener != null) {
            owner.listener.onResult(false);
        }
    }
}
