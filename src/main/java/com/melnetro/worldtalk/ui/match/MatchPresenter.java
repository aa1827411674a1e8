/*
 * Runs the match screen's logic around a local queue of candidate users, whose head is the card on
 * screen. Pages of users arrive through MatchApi, and swipes go through handleDismiss, which pops
 * the head and records its talkId. Depending on the result code, it then shows a match, rolls the
 * card back behind a VIP or light-count limit, or keeps the user for undo. Results of network
 * calls go to small observer classes that are given this presenter.
 */
package com.melnetro.worldtalk.ui.match;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MatchUserInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.unread.UnreadMessageApi;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.net.RxTransformers;
import app.picture.style.MatchKeyManager;
import app.util.RequestBodyUtil;
import app.util.RsaUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

public class MatchPresenter extends MatchContract.Presenter {
    public static final int DEFAULT_BATCH_SIZE = 5;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes, returned by getRefreshInterval.
     */
    public static final long REFRESH_INTERVAL_MS = 30 * 60 * 1000L;
    private static final String TAG = "MatchPresenter";

    int pageIndex = 1;
    /**
     * loadMatchPage returns early while this is false and sets it false as it starts a fetch, so a
     * further page load needs it set true again first.
     */
    boolean canLoad = true;
    long lastCursorId = 0L;
    long lastCursorTime = 0L;

    private MineWalletPresenter walletEvents;

    private MatchApi repository = new MatchApi();
    private UnreadMessageApi actionHelper = new UnreadMessageApi();
    /**
     * Candidate users in display order; index 0 is the card that handleDismiss removes and
     * getCurrentUser returns.
     */
    List<MatchUserInfo> matchQueue = new ArrayList<>();
    /**
     * talkIds of popped users; a rolled-back swipe clears the whole list, not just the restored
     * entry.
     */
    private List<String> dismissedTalkIds = new ArrayList<>();

    /**
     * User from the latest result-code-4 dismissal, held for undoLastDismiss; a later code-4 swipe
     * overwrites it.
     */
    private MatchUserInfo pendingUndoUser;

    public MatchPresenter(MatchContract.View view) {
        super(view);
    }

    @Override
    void purchaseSuperLove() {
        TradeGatewayInfo tradeWrapInfo = new TradeGatewayInfo(25, MyApp.getInstance().getAccessToken(), 25, "SUPER_LOVE", MyApp.getInstance().getAccessToken(), null, null);
        Gson gson = MyApp.getInstance().getGson();
        // Any exception from building, serializing or encrypting the request is caught and only
        // printed, so in that case no request is sent.
        try {
            view.showLoading3();
            //1、封装并加密消息
            TradeGatewayWrapInfo tradeRawInfo = new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(tradeWrapInfo)));
            //2、发起请求
            ApiClient.getService().tradeGateway(RequestBodyUtil.create(gson.toJson(tradeRawInfo))).compose(RxTransformers.simpleTransformer())
                    .subscribe(new StringResultObserver(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void loadMatches() {
        addDisposable(repository.loadLightCount(new LightCountObserver(this)));
    }

    public void refreshMatches() {
        addDisposable(repository.sendHeartbeat(new VoidObserver(this)));
    }

    /**
     * Returns the static subject held by MineWalletPresenter, so all instances share one stream.
     */
    public PublishSubject<MineWalletWrapInfo> getWalletUpdates() {
        return MineWalletPresenter.walletSubject;
    }

    /**
     * Requests the wallet with the access token and a literal 1; WalletObserver receives the
     * result.
     */
    void requestMatchList() {
        ApiClient.getService().getWallet(MyApp.getInstance().getAccessToken(), 1)
                .compose(RxTransformers.simpleTransformer()).subscribe(new WalletObserver(this));
    }

    /**
     * Pops the head of matchQueue, records its talkId, then branches. Code 1 needs VIP plus
     * canMatchNow, or a positive Match_Light count, to show the user and call loadUserState;
     * otherwise the user returns to index 0. Code 8 shows the user only when its status is 1, but
     * always sends action 1. Code 4 parks the user for undo and sends action 2. Any other code
     * only drops the user.
     */
    @Override
    void handleDismiss(int resultCode) {
        // An empty or null queue makes the swipe a no-op.
        if (matchQueue == null || matchQueue.size() <= 0) {
            Logger.debug(TAG, "processDismissBegin but no userInfo.");
            return;
        }

        MatchUserInfo user = matchQueue.remove(0);

        Logger.debug(TAG, "remove id list:" + dismissedTalkIds.size());
        dismissedTalkIds.add(user.getTalkId());

        if (resultCode == 1) {

            if (MyApp.getInstance().getUserInfo().getVip() > 0) {    //VIP匹配
                if (view.canMatchNow()) {
                    view.showMatchUser(user);
                    loadUserState(user.getTalkId());
                } else {
                    // Putting the card back at index 0 lets getCurrentUser return it again; the
                    // clear also drops talkIds recorded by earlier swipes.
                    matchQueue.add(0, user);
                    dismissedTalkIds.clear();
                    view.showVipMatchLimit();
                }
            } else {                                                                                    //灯泡匹配
                if (MatchKeyManager.getInstance().getCount(MatchKeyManager.MatchKeyEnum.Match_Light) > 0) {   //灯次数有剩余
                    view.showMatchUser(user);
                    loadUserState(user.getTalkId());
                } else {
                    matchQueue.add(0, user);
                    dismissedTalkIds.clear();
                    view.showMatchPurchase(user);
                    view.showLightMatchLimit();
                }
            }
        } else if (resultCode == 8) {
            if (user.getStatus() == 1) {
                AppCountInfoManage.addMatchSidesLikedPairingCount();
                view.showMatchUser(user);                                                                                       //双方喜欢,配对成功
            }
            loadUserAction(user.getTalkId(), 1);
        } else if (resultCode == 4) {
            // Example: queue [A, B] with code 4 leaves [B] and pendingUndoUser A; undoLastDismiss
            // then restores [A, B], while A's talkId stays in dismissedTalkIds.
            pendingUndoUser = user;
            loadUserAction(user.getTalkId(), 2);
        }
    }

    @Override
    void loadMatchPage(long id) {
        if (!canLoad) {
            return;
        }
        canLoad = false;
        addDisposable(repository.loadMatchUsers(pageIndex, lastCursorTime, lastCursorId, new MatchUsersObserver(this)));
    }

    @Override
    public void createVideoOrder(UserInfo fromUser, UserInfo otherUser) {
        // The sender's talkId, name and language and the other user's talkId, name and country
        // fill the order; its first and last fields stay null.
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, fromUser.getTalkId(), fromUser.getName(), fromUser.getLanguage(), otherUser.getTalkId(), otherUser.getName(), otherUser.getCountry(), null);
        view.showLoading3();
        ApiClient.getService().createVideoOrder(RequestBodyUtil.create(MyApp.getInstance().getGson().toJson(videoOrderInfo))).compose(RxTransformers.simpleTransformer()).subscribe(new VideoOrderObserver(this, otherUser));
    }

    @Override
    void sendMatchAction(int resultCode) {
        addDisposable(actionHelper.fetchUnreadCount(resultCode, new UnreadCountSubscriber(this)));
    }

    @Override
    void loadUserState(String otherTalkId) {
        addDisposable(repository.createVideoOrder(otherTalkId, new DecrementCountObserver(this)));
    }

    @Override
    void loadUserAction(String talkId, int action) {
        addDisposable(repository.sendSwipeAction(talkId, action, new NoOpObserver(this)));
    }

    @Override
    void onUserChanged(int index, UserInfo userInfo) {

    }

    @Override
    public void setMatchStatus(int status, boolean flag) {
        // flag is not sent with the request; it is only handed to ExposureCountdownObserver along
        // with this presenter.
        addDisposable(repository.loadExposureCountdown(status, new ExposureCountdownObserver(this, flag)));
    }

    @Override
    void dismissMatch(int status) {
        addDisposable(actionHelper.clearUnread(status, new SilentVoidObserver(this)));
    }

    /**
     * Restores the parked user to the front and shows its card once; clearing the field afterwards
     * makes a second call do nothing.
     */
    @Override
    void undoLastDismiss() {
        if (pendingUndoUser != null) {
            AppCountInfoManage.addMatchUndoSuccessCount();
            matchQueue.add(0, pendingUndoUser);
            view.showMatchCard(pendingUndoUser);
            pendingUndoUser = null;
        }
    }

    @Override
    List<String> getDismissedTalkIds() {
        // The live list is returned, not a copy, so callers see later additions and clears.
        return dismissedTalkIds;
    }

    @Override
    UserInfo getCurrentUser() {
        if (matchQueue != null && matchQueue.size() > 0) {
            return matchQueue.get(0);
        }
        return null;
    }

    public static long getRefreshInterval() {
        return REFRESH_INTERVAL_MS;
    }
}
