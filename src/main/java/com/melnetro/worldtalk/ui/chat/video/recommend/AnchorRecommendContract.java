/*
 * Adds an order step to the wallet contracts: the view gains startVideoCall beside the wallet
 * callbacks, and the presenter gains createVideoOrder beside wallet loading.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

public interface AnchorRecommendContract {

    interface View extends MineWalletContract.MineWalletView {
        void startVideoCall(String orderId);
    }

    interface VideoCall extends MineWalletContract.IMineWallet {
        void createVideoOrder(UserInfo user, AnchorInfo anchor);
    }

}
