/*
 * Restores the host activity window to full opacity whenever the add-options popup closes, undoing
 * the 0.7 alpha that ChatAddPopupWindow applies when it is built.
 */
package com.melnetro.worldtalk.widget.popup;

import android.content.Context;
import android.widget.PopupWindow;

class ChatAddDismissListener implements PopupWindow.OnDismissListener {

    final ChatAddPopupWindow instance;
    final Context context;

    ChatAddDismissListener(ChatAddPopupWindow popupWindow, Context context) {
        instance=popupWindow;
        this.context=context;
    }

    @Override
    public void onDismiss() {
        instance.setWindowAlpha(context, 1f);
    }
}
