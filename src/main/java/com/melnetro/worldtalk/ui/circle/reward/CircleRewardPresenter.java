/*
 * Backs the reward screen: it lists gift prices, loads the wallet through a child wallet
 * presenter, and sends rewards either through the trade gateway or through sendGiftBlue. Each
 * request goes through cachedLoadingTransformer and then to a callback object that is given this
 * presenter. Every view access goes through ifViewAttached, so nothing runs against a detached
 * view.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import java.util.List;

public class CircleRewardPresenter extends BaseMvpPresenter<CircleRewardContract.CircleRewardView> implements CircleRewardContract.ICircleReward{
    /**
     * Gift list shown without a request when it holds items; nothing in this class assigns it, so
     * it stays null until something in the package sets it.
     */
    List<RewardGiftInfo> giftList;

    private MineWalletPresenter walletPresenter;
    public static final int REWARD_TYPE_GIFT=14;
    public static final int REWARD_TYPE_RECHARGE=21;

    public CircleRewardPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // The wallet presenter shares this lifecycle owner and is registered as a child;
        // loadWallet only delegates to it.
        walletPresenter=new MineWalletPresenter(lifecycleOwner);
        addChildPresenter(walletPresenter);
    }

    @Override
    public void loadGifts(final int  type) {
        if(giftList!=null&&giftList.size()>0){
            ifViewAttached(view -> view.showGifts(giftList));
        }else{
            // Type 2 uses the V12 price query with GiftsLoadCallback; every other type uses the
            // older query with GiftsRefreshCallback.
            if(type==2){
                apiService.queryGiftPriceV12()
                        .compose(cachedLoadingTransformer())
                        .subscribe(new GiftsLoadCallback(this));
            }else{
                apiService.queryGiftPrice()
                        .compose(cachedLoadingTransformer())
                        .subscribe(new GiftsRefreshCallback(this));
            }

        }
    }

    @Override
    public void loadWallet() {
        walletPresenter.loadWallet();
    }

    @Override
    public void sendReward(RewardGiftInfo info, int talkId, String nickname, Long momentId) {
        TradeGatewayInfo tradeGatewayInfo=new TradeGatewayInfo(3,
                MyApp.getInstance().getUserInfo().getTalkId(),
                talkId,
                info.code,
                nickname,
                momentId,
                null
                );
        // Only moment rewards carry the sender's country and the moment JSON, and imageUrl stays
        // unset if no view is attached.
        if(momentId!=null){

            tradeGatewayInfo.country= MyApp.getInstance().getUserInfo().getCountry();

            ifViewAttached(view -> tradeGatewayInfo.imageUrl=view.getMomentJson());
        }
        // An exception from building the request body or from subscribing is printed and
        // swallowed, so the view is not told about it.
        try {
            apiService.tradeGateway(TradeGatewayWrapInfo.getRequestBody(tradeGatewayInfo))
                    .compose(cachedLoadingTransformer())
                    .subscribe(new RewardSendCallback(this,momentId,info));

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void sendRewardRequest(int talkId, String momentId, String giftCode, String nickName, String country, String beReceivedTalkId, String beReceivedName, int type) {
        // The sender's name and avatar come from the current user, not from the arguments.
        UserInfo info= MyApp.getInstance().getUserInfo();
        apiService.sendGiftBlue(talkId,momentId,giftCode,nickName,country,info.getName(),info.getHeadPortrait(),beReceivedTalkId,beReceivedName,type)
                .compose(cachedLoadingTransformer()).subscribe(new TalkIdCallback(this));

    }
}
