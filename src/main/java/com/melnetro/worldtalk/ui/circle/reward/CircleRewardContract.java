/*
 * Declares both sides of the reward screen. The view, which also shows wallet data and load state,
 * receives gifts and reward outcomes. The presenter side, which also loads the wallet, fetches
 * gifts and sends rewards.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import app.mvp.LoadableView;

import java.util.List;

public interface CircleRewardContract {
    interface CircleRewardView extends LoadableView, MineWalletContract.MineWalletView {
        String getMomentJson();
        void showGifts(List<RewardGiftInfo> gifts);
        /**
         * momentId, price and code come from the sent request and gift; rewardId comes from the
         * server reply.
         */
        void onRewardSuccess(Long momentId, int price, String code, String rewardId);
        void onRewardFailed(Long momentId);

        void showError(String message);
    }

    interface ICircleReward extends MineWalletContract.IMineWallet {
        void loadGifts(int requestCode);

        void sendReward(RewardGiftInfo gift, int type, String talkId, Long momentId);

        void sendRewardRequest(int type, String talkId, String id, String token, String id1, String talkIdTarget, String token1, int code);
    }
}
