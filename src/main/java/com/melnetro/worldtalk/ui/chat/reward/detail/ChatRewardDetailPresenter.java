/*
 * Serves the chat reward detail view by combining two child presenters built on the same lifecycle
 * owner. loadWallet goes to MineWalletPresenter and sendReward goes to CircleRewardPresenter,
 * while loadGifts does nothing. sendRewardRequest calls apiService.sendGiftBlue directly, adding
 * the signed-in user's name and portrait from MyApp. The response goes to
 * ChatRewardDetailSubscriber, which passes the response id to the view's showError.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

public class ChatRewardDetailPresenter extends BaseMvpPresenter<ChatRewardDetailContract.ChatRewardDetailView> implements ChatRewardDetailContract.IChatRewardDetail {
    private CircleRewardPresenter giftPresenter;
    private MineWalletPresenter walletPresenter;

    public ChatRewardDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        giftPresenter = new CircleRewardPresenter(lifecycleOwner);
        walletPresenter = new MineWalletPresenter(lifecycleOwner);
        // Registers both children with the base presenter.
        addChildPresenters(giftPresenter, walletPresenter);
    }

    @Override
    public void loadGifts(int type) {

    }

    @Override
    public void sendReward(RewardGiftInfo giftInfo, int currentResourceType, String toUserId, Long momentId) {
        giftPresenter.sendReward(giftInfo, currentResourceType, toUserId, momentId);
    }

    @Override
    public void loadWallet() {
        walletPresenter.loadWallet();
    }

    @Override
    public void sendRewardRequest(int number, String accessToken, String toUserId, String channel, String gift, String toUserName, String toUserAvatar, int callingType) {
        // The sender's name and portrait come from the signed-in UserInfo, so it must be set; the
        // receiver's details come from the arguments.
        UserInfo info = MyApp.getInstance().getUserInfo();
        apiService.sendGiftBlue(
                        number, accessToken, toUserId, channel, gift, info.getName(), info.getHeadPortrait(), toUserName, toUserAvatar, callingType)
                .compose(cachedLoadingTransformer())
                .subscribe(new ChatRewardDetailSubscriber(this));

    }
}
