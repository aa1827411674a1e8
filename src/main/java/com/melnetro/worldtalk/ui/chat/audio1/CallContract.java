/*
 * Contract between the audio call screen and its presenter. `View` adds recharge, loading and
 * order-state callbacks on top of the product and wallet views. `VideoCall` adds order, payment,
 * upload and call-state operations on top of the product and wallet presenter interfaces.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import com.melnetro.worldtalk.data.AgoraToken;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.common.PayDrillProductContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import java.util.List;

public interface CallContract {

    interface View extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {

        void showRechargeList(List<RechargeSortInfo> sortList);
        
        void setLoadingVisible(boolean visible);
        
        /**
         * True asks the view to show the pending-order reminder and false to hide it.
         */
        void showOrderState(boolean reminderVisible);
        
        void showOrderCleared();
    }
    
    interface VideoCall extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {

        void cancelOrder();

        void finishOrder();
        
        void checkOrderStatus(String orderNo);
        
        AgoraToken getAgoraToken();
        
        void requestPayment(String payChannel, String orderNo);

        void uploadImage(String name, String btnIndex);

        /**
         * Lets the view tell the presenter about a change in call state; the meaning of the
         * integer state is set by the caller.
         */
        void onCallStateChanged(int state);
    }
}
