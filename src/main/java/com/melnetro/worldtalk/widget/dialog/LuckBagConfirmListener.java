/*
 * Confirm-button handler for LuckBagDialog that only dismisses the dialog and calls no callback.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.view.View;

final class LuckBagConfirmListener implements View.OnClickListener {
    final LuckBagDialog dialog;

    LuckBagConfirmListener(LuckBagDialog luckBagDialog) {
        this.dialog = luckBagDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
