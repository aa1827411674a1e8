/*
 * Presenter for the exposure screen. It passes product and wallet loading to child presenters, and
 * sends the purchase itself to the trade gateway. A successful gateway reply reaches the view
 * through PayGatewayCallback.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.ui.common.PayDrillProductPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.mvp.BaseMvpPresenter;
import app.util.RequestBodyUtil;
import app.util.RsaUtil;

public class ExposurePresenter extends BaseMvpPresenter<ExposureContract.ExposureView> implements ExposureContract.IExposure {

    private PayDrillProductPresenter productPresenter;
    private MineWalletPresenter walletPresenter;

    public ExposurePresenter(LifecycleOwner owner) {
        super(owner);
        productPresenter = new PayDrillProductPresenter(owner);
        walletPresenter = new MineWalletPresenter(owner);
        // Registering the children lets them share the owner's lifecycle and the attached view, so
        // their results reach showProduct and showWallet.
        addChildPresenters(productPresenter,walletPresenter);

    }

    @Override
    public void requestProduct() {
        productPresenter.requestProduct();
    }

    @Override
    public void payOrder(String orderCode, int payType, int type) {

        // The access token fills two fields, and the last two fields stay null.
        TradeGatewayInfo tradeGatewayInfo = new TradeGatewayInfo(type,
                MyApp.getInstance().getAccessToken(), payType, orderCode,
                MyApp.getInstance().getAccessToken(),
                null, null);
        Gson gson = MyApp.getInstance().getGson();
        try {
            // The request info becomes JSON, is RSA-encrypted, is wrapped, and is serialized to
            // JSON again as the body. A cached loading transformer runs while the request is in
            // flight.
            apiService.tradeGateway(RequestBodyUtil.create(gson.toJson(
                    new TradeGatewayWrapInfo(RsaUtil.encryptString(gson.toJson(tradeGatewayInfo))))))
                    .compose(cachedLoadingTransformer())
                    .subscribe(new PayGatewayCallback(this));
        } catch (Exception e) {
            // If encryption or serialization throws, no request is sent and the view gets no
            // callback.
            e.printStackTrace();
        }
    }

    @Override
    public void loadWallet() {
        walletPresenter.loadWallet();
    }
}
