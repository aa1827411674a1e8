/*
 * Pairs the presenter calls of the video call screen with the view callbacks that answer them:
 * requestAgoraToken with onAgoraTokenResult, createTradeOrder with showOrderStatus, cancelOrder
 * with onOrderDone and loadPayPrices with showPayPrices. Both sides also inherit the pay product
 * and wallet contracts.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.common.PayDrillProductContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import java.util.List;

public interface VideoCallContract {

    interface VideoCall extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {

        void loadPayPrices(int type);

        void createTradeOrder(String sortNo, String otherSortNo);

        void uploadReportImage(String filePath, String remark);

        void requestAgoraToken(String channelName);

        void cancelOrder();

        void confirmOrder();

        /**
         * Returns whatever the last successful token request stored, or null before one succeeds.
         */
        AgoraToken getAgoraToken();
    }

    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {

        void showOrderStatus(boolean hasOrderStatus);

        void onAgoraTokenResult(boolean success);

        void onOrderDone();

        void showPayPrices(List<RechargeSortInfo> sort);
    }
}
