/*
 * Fetches price lists and a pay URL through apiService and runs a two-step payment. pay serializes
 * the chosen gateway info to JSON, passes it through RsaUtil, wraps it and posts it.
 * PayOrderCallback then calls payWithOrder with the new order number, which hands it to the pay
 * handler along with a PayFlowCallback. Wallet loading is delegated to a child
 * MineWalletPresenter.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;
import app.util.ChannelUtils;
import app.util.RequestBodyUtil;
import app.util.RsaUtil;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PayGateWayWrapInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import w.huaweipay.HuaweiPayProvider;

import melnetro.basecode.PayHandler;
import melnetro.basecode.data.PayGateWayInfo;

/**
 * Loads translation recharge prices and creates pay orders.
 */
public class MineTranslatePresenter extends BaseMvpPresenter<MineTranslateContract.MineTranslateView> implements MineTranslateContract.IMineTranslate {

    /**
     * Created with the same lifecycle owner and registered through addChildPresenter; loadWallet
     * delegates to it.
     */
    private MineWalletPresenter walletPresenter;
    /**
     * Assigned only in pay, so payWithOrder works only after pay has run, which is the case when
     * it is reached through PayOrderCallback.
     */
    private PayHandler payHandler;
    private Activity activity;

    public MineTranslatePresenter(LifecycleOwner owner, Activity activity) {
        super(owner);
        this.walletPresenter = new MineWalletPresenter(owner);
        addChildPresenter(walletPresenter);
        this.activity = activity;
    }

    @Override
    public void loadPayUrl() {
        String token = MyApp.getInstance().getAccessToken();
        apiService.queryTranslation(token)
                .compose(cachedLoadingTransformer())
                .subscribe(new PayUrlCallback(this));
    }

    void payWithOrder(PayGateWayInfo info, String orderNo) {
        payHandler.pay(activity, info, orderNo, new PayFlowCallback(this));
    }


    @Override
    public void loadWallet() {
        walletPresenter.loadWallet();
    }

    @Override
    public void loadPayPrices(int client) {
        apiService.queryPayPrice(client, ChannelUtils.getBuriedPointChannel(), ChannelUtils.getChannelType())
                .compose(cachedLoadingTransformer())
                .subscribe(new PayPricesCallback(this));
    }

    @Override
    public void pay(PayGateWayInfo info) {
    	// The handler is fetched before the order request is sent, so it is set by the time the
    	// order response arrives.
    	payHandler = HuaweiPayProvider.getInstance(null);
        String json = gson.toJson(info);
        try {
            json = gson.toJson(new PayGateWayWrapInfo(RsaUtil.encryptString(json)));
            apiService.payGateway(RequestBodyUtil.create(json))
                    .compose(cachedLoadingTransformer())
                    .subscribe(new PayOrderCallback(this, info));
        } catch (Exception e) {
            // If building or encrypting the body throws, the error is printed and no request is
            // sent, so no callback reaches the view.
            e.printStackTrace();
        }
    }
}
