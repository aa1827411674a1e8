/*
 * Presenter for a home content page that loads user lists, recommendations, banners, wallet data,
 * recharge prices and video orders. Each result is handed to a callback object that receives this
 * presenter. Home list paging keeps a per-tab cursor (Weight) in weightMap. loadHomeList reads
 * that cursor for every page after the first, and putWeight lets package code store a new one.
 * Wallet loading goes through a child RechargePresenter that is registered in the constructor and
 * shares the same lifecycle owner.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.HomeUserinfoWrapInfo;
import com.melnetro.worldtalk.data.MineWalletWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoOrderInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargePresenter;

import app.cache.LoggedInEvictKeyGroup;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import app.util.ChannelUtils;
import app.util.HashJoiner;
import app.util.RequestBodyUtil;

import io.reactivex.subjects.PublishSubject;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.NeedCacheResultCheck;

import java.util.HashMap;
import java.util.Map;

public class HomeContentPresenter extends BaseMvpPresenter<HomeContract.HomeContentView>
        implements HomeContract.IHomeContent {

    /**
     * Paging cursor per tab key; a null or empty key is stored and read under "all".
     */
    private Map<String, Weight> weightMap = new HashMap<>();
    /**
     * Read once when the presenter is built, so later requests keep using this token even if the
     * app's token changes.
     */
    private String userId = MyApp.getInstance().getAccessToken();

    // 充值
    private RechargePresenter rechargePresenter;

    /**
     * Creates the recharge presenter on the same lifecycle owner and registers it as a child so it
     * is managed together with this presenter.
     */
    public HomeContentPresenter(androidx.lifecycle.LifecycleOwner q) {
        super(q);
        rechargePresenter = new RechargePresenter(q);
        addChildPresenter(rechargePresenter);
    }

    /**
     * For a tab with no stored cursor, returns a new default Weight (lastId 0, pageSize 10,
     * lastTime 0) without storing it, so each miss yields a fresh object.
     */
    private Weight getWeight(String tabKey) {
        if (TextUtils.isEmpty(tabKey))tabKey = "all";
        Weight weight = weightMap.get(tabKey);
        if (weight == null) weight = new Weight();
        return weight;
    }

    void putWeight(String tabKey, Weight weight) {
        if (TextUtils.isEmpty(tabKey))tabKey = "all";
        weightMap.put(tabKey, weight);
    }

    @Override
    public void loadHomeList(long keyId, int page, int sex, long bage, long eage, String country, String tabKey, int filterType, boolean showSwipeRefreshController) {
        networkHelper.getHomeList(apiService.queryHomePages(
                page == 1 ? 0 : getWeight(tabKey).lastId,
                page,
                userId,
                sex,
                bage,
                eage,
                country,
                tabKey,
                filterType,
                page == 1 ? 10 : getWeight(tabKey).pageSize,
                page == 1 ? 0 : getWeight(tabKey).lastTime),

                new DynamicKeyGroup(keyId, HashJoiner.join(userId, sex, country, tabKey)),
                new LoggedInEvictKeyGroup(),
                new NeedCacheResultCheck(false))
                .map(CacheResultUnwrapFunction.INSTANCE)
                .map(x -> RxTransformers.convertCacheResult(x, HomeUserinfoWrapInfo.class))

                .compose(RxTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new UserListCallback(this, showSwipeRefreshController, tabKey));
    }

    @Override
    public void loadRecommendations(boolean showSwipeRefreshController, int sex, int page, String country, int filterType, long bage, long eage, String tabKey, String language, long keyId) {
        apiService.queryAnchors(keyId, 10, page, userId, sex, bage, eage, country, tabKey)
                .compose(RxTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new UserListFirstPageCallback(this, showSwipeRefreshController));
    }

    @Override
    public void requestVideoOrder(UserInfo orderId, UserInfo anchorId) {
        Gson gson = MyApp.getInstance().getGson();
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null
                , orderId.getTalkId()
                , orderId.getName()
                , orderId.getLanguage()
                , anchorId.getTalkId()
                , anchorId.getName()
                , anchorId.getCountry()
                , null);
        apiService.createVideoOrder(RequestBodyUtil.create(gson.toJson(videoOrderInfo))).compose(cachedLoadingTransformer())
                .subscribe(new VideoOrderCallback(this));

    }

    /**
     * Returns the wallet subject held statically by MineWalletPresenter, so every caller
     * subscribes to that same stream.
     */
    public PublishSubject<MineWalletWrapInfo> getWalletSubject() {
        return MineWalletPresenter.walletSubject;
    }

    @Override
    public void loadWallet() {
        // 我的钱包
        rechargePresenter.loadWallet();
    }

    @Override
    public void loadBanners() {
        apiService.queryBanners().compose(RxTransformers.bindLifecycle(lifecycleOwner)).subscribe(new BannerCallback(this));
    }

    @Override
    public void requestRecharge(int channel) {
        apiService.queryPayPriceByChannel(channel, channel == 2 ? ChannelUtils.getBuriedPointChannel() : null).compose(cachedLoadingTransformer())
                .subscribe(new RechargeSortCallback(this));
    }

    /**
     * Paging cursor for one tab. The no-arg constructor gives the first-page values lastId 0,
     * pageSize 10 and lastTime 0.
     */
    public class Weight {

        public Weight(long lastId, int pageSize, long lastTime) {
            this.lastId = lastId;
            this.pageSize = pageSize;
            this.lastTime = lastTime;
        }

        public Weight() {
        }

        public long lastId = 0;
        public int pageSize = 10;
        public long lastTime = 0;
    }

}
