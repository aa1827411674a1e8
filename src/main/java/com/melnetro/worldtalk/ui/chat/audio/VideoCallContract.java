package com.melnetro.worldtalk.ui.chat.audio;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.EndVideoOrderInfo;
import com.melnetro.worldtalk.data.VideoLog;
import com.melnetro.worldtalk.ui.common.PayDrillProductContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

/**
 * MVP contract for the paid (order) voice call screen, AudioCallActivity. Both sides also inherit
 * the pay-product and wallet contracts.
 */
public interface VideoCallContract {

    interface VideoCall extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {

        /**
         * Ends the voice order with this number; the result goes to onEndVideoOrderSucceed.
         */
        void endVideoOrder(String orderNo);

        /**
         * Marks the order as called (connected).
         */
        void reportOrder(int reportType, String orderNo);

        void uploadImage(String imagePath, String btnData);

        /**
         * Asks for the Agora token of a channel.
         */
        void checkOrderStatus(String channelName);

        /**
         * Refuses the order (reject, cancel or no answer).
         */
        void requestOrderStatus(String orderNo);

        void cancelOrder();

        void finishOrder();

        void setAgoraToken(AgoraToken agoraToken);

        void uploadVideoLog(String uuid, VideoLog videoLog, String imgPath);

        AgoraToken getAgoraToken();

        void requestPayment(String payChannel, String orderNo);

        void createVideoOrder(String tranDestLan, String tranSrcLan, String videoCallNo);

        /**
         * Ends the order after an error (the other side dropped).
         */
        void requestEndOrder(String orderNo);
    }

    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {

        void showOrderState(boolean reminderVisible);

        void showOrderCleared();

        void onEndVideoOrderSucceed(EndVideoOrderInfo info);

        void onEndVideoOrderFailed();

        void onAgoraTokenResult(boolean success);

        void showCallStatus(int status);

        void onCallConnected();

        void onVideoOrderCreated(String orderNo, String channelName);

        void onVideoOrderFailed(int code);
    }
}
