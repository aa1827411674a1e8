package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import com.melnetro.worldtalk.widget.popup.DiamondTypePopupWindow;

/**
 * Picking pink (1) or blue (2) diamonds closes the popup and reloads the income of that type.
 */
class DiamondTypeSelectListener implements DiamondTypePopupWindow.OnItemClickListener {

    final IncomeDetailActivity activity;

    DiamondTypeSelectListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int itemType) {
        activity.diamondTypePopup.dismiss();
        activity.mode = itemType;
        activity.updateDiamondTypeView(itemType);
        activity.mSwipeLoadLayout.autoRefresh();
    }
}
