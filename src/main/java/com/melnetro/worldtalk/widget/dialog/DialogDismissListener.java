/*
 * Click handler bound to a LuckDayTaskDialog that does nothing but dismiss that dialog.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final LuckDayTaskDialog dialog;

    DialogDismissListener(LuckDayTaskDialog luckDayTaskDialog) {
        this.dialog = luckDayTaskDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
