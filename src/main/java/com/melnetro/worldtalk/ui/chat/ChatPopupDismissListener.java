/*
 * Clears ChatActivity.isMenuShowing when the message menu popup closes.
 */
package com.melnetro.worldtalk.ui.chat;

import android.widget.PopupWindow;

/*
 * 消息菜单栏关闭回调
 */
class ChatPopupDismissListener implements PopupWindow.OnDismissListener {
    final ChatActivity activity;

    ChatPopupDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.isMenuShowing = false;
    }
}
