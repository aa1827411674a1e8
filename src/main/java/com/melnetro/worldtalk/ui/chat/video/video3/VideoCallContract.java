package com.melnetro.worldtalk.ui.chat.video.video3;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.EndVideoOrderInfo;
import com.melnetro.worldtalk.data.VideoLog;
import com.melnetro.worldtalk.ui.common.PayDrillProductContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

/**
 * MVP contract for the paid (order) video call screen, VideoCallActivity4. Like video5's
 * contract, both sides also inherit the pay-product and wallet contracts.
 */
public interface VideoCallContract {

    interface VideoCall extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {

        void createVideoOrder(String type, String channelName, String note);

        void uploadImage(String filePath, String remark);

        void fetchAgoraToken(String channelName);

        void getOrderStatus(String orderNo);

        void cancelOrder();

        void ackOrder();

        void requestPayment(String productId, String productName);

        void onAgoraToken(AgoraToken token);

        void updateOrderStatus(int callType, String orderNo);

        void finishOrder(String orderNo, int role, long timestamp);

        void endOrderWithType(String orderNo, int role, long timestamp);

        void onVideoLog(String title, VideoLog log, String orderNo);

        /**
         * Null until a token request has succeeded.
         */
        AgoraToken getAgoraToken();
    }

    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {

        void showCallStatus(int status);

        /**
         * True once an Agora token is held, false when the request failed.
         */
        void setCameraEnabled(boolean enabled);

        /**
         * True when a trade order number is held.
         */
        void setMicEnabled(boolean enabled);

        void onOrderCancelled();

        void onVideoOrderCreated(String orderNo, String channelName);

        void onVideoOrderFailed(int code);

        void onVideoOrderEnded(EndVideoOrderInfo info);

        void onCallConnected();

        void onCallDisconnected();
    }
}
