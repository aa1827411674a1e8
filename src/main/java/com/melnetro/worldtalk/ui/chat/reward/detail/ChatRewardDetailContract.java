/*
 * Combines the circle-reward and wallet contracts into one presenter interface and one view
 * interface for the chat reward detail screen, declaring sendRewardRequest and showError again on
 * top of what they inherit.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import com.melnetro.worldtalk.ui.circle.reward.CircleRewardContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

public interface ChatRewardDetailContract {
    interface IChatRewardDetail extends CircleRewardContract.ICircleReward, MineWalletContract.IMineWallet {
        @Override
        void sendRewardRequest(int number, String accessToken, String toUserId, String channel, String gift, String toUserName, String toUserAvatar, int callingType);
    }

    interface ChatRewardDetailView extends CircleRewardContract.CircleRewardView, MineWalletContract.MineWalletView {
        @Override
        void showError(String msg);
    }
}
