/*
 * Handles a tap on the new-user pack popup. It closes the owner's popup, builds a recharge request
 * from the pack's price, US price and product code, and starts the pay-type screen from the
 * activity currently on top.
 */
package app.picture.style;

import android.app.Activity;

import com.melnetro.worldtalk.data.PayactivitysInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.dialog.AwardBagDialog;

import app.util.ActivityStack;
import app.util.ClickThrottle;

/**
 * A tap on the new-user pack closes the popup and opens the payment for the pack, as the home
 * page's pay activity does.
 */
class PayItemClickListener implements AwardBagDialog.OnClickLisenter {
    /**
     * Request code passed with the pay screen start, so the top activity can match the result.
     */
    static final int REQUEST_PAY = 1001;

    final NewUserValuePackManager owner;
    final PayactivitysInfo info;

    PayItemClickListener(NewUserValuePackManager owner, PayactivitysInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick() {
        // Taps that come too quickly after the last one are ignored before anything else happens.
        if (ClickThrottle.isRapidClick()) return;
        if (owner.popupDialog != null) {
            owner.popupDialog.dismiss();
        }
        Activity activity = ActivityStack.getTop();
        // The popup is already closed here, so with no top activity or no pack info the tap just
        // dismisses it.
        if (activity == null || info == null) {
            return;
        }
        RechargeSortInfo rechargeInfo = new RechargeSortInfo();
        rechargeInfo.price = info.getPrice();
        rechargeInfo.usPrice = info.getUsPrice();
        rechargeInfo.code = info.getProductCode();
        // These fixed values mark the order on this path; they are passed unchanged to
        // SelectPayTypeActivity.
        rechargeInfo.orderType = 6;
        rechargeInfo.type = 6;
        rechargeInfo.channelLocal = 26;
        SelectPayTypeActivity.start(activity, rechargeInfo, REQUEST_PAY);
    }
}
