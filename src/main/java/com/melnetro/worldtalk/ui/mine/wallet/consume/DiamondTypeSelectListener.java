package com.melnetro.worldtalk.ui.mine.wallet.consume;

import com.melnetro.worldtalk.widget.popup.DiamondTypePopupWindow;

/**
 * Picking pink (1) or blue (2) diamonds closes the popup and reloads the details of that type.
 */
class DiamondTypeSelectListener implements DiamondTypePopupWindow.OnItemClickListener {

    final ConsumeDetailActivity activity;

    DiamondTypeSelectListener(ConsumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int itemType) {
        activity.diamondTypePopup.dismiss();
        activity.consumeType = itemType;
        activity.updateDiamondTypeView(itemType);
        activity.mSwipeLoadLayout.autoRefresh();
    }
}
