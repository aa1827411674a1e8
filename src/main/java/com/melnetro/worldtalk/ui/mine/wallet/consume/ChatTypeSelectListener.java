package com.melnetro.worldtalk.ui.mine.wallet.consume;

import com.melnetro.worldtalk.widget.popup.ConsumeChatTypePopupWindow;

/**
 * Picking chat (1) or gifts (2) closes the popup and reloads the details with that filter.
 */
class ChatTypeSelectListener implements ConsumeChatTypePopupWindow.OnItemClickListener {

    final ConsumeDetailActivity activity;

    ChatTypeSelectListener(ConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int itemType) {
        activity.chatTypePopup.dismiss();
        activity.filterType = itemType;
        activity.updateChatTypeView(itemType);
        activity.mSwipeLoadLayout.autoRefresh();
    }
}
