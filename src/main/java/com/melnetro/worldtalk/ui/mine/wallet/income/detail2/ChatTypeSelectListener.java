package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import com.melnetro.worldtalk.widget.popup.ChatTypePopupWindow;

/**
 * Picking a chat type (1 video, 2 audio, 3 text, 4 gifts) closes the popup and reloads the income
 * with that filter.
 */
class ChatTypeSelectListener implements ChatTypePopupWindow.OnItemClickListener {

    final IncomeDetailActivity activity;

    ChatTypeSelectListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int type) {
        activity.chatTypePopup.dismiss();
        activity.chatType = type;
        activity.updateChatTypeView(type);
        activity.mSwipeLoadLayout.autoRefresh();
    }
}
