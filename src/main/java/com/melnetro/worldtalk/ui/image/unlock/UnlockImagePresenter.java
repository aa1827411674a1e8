/*
 * Presents the unlock screen. Product and wallet requests are passed to two child presenters that
 * share its lifecycle owner. unlock builds a trade request for one image, encrypts it and sends
 * it. On success, UnlockImageCallback reports the ids back to the attached view.
 */
package com.melnetro.worldtalk.ui.image.unlock;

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

public class UnlockImagePresenter extends BaseMvpPresenter<UnlockImageContract.UnlockImageView> implements
        UnlockImageContract.IUnlockImage {

    private MineWalletPresenter      mineWalletPresenter;
    private PayDrillProductPresenter payDrillPresenter;

    public UnlockImagePresenter(LifecycleOwner viewLifecycleOwner) {
        super(viewLifecycleOwner);
        payDrillPresenter = new PayDrillProductPresenter(viewLifecycleOwner);
        mineWalletPresenter = new MineWalletPresenter(viewLifecycleOwner);
        // Registering the children ties them to this presenter's handling of the same lifecycle
        // owner.
        addChildPresenters(payDrillPresenter, mineWalletPresenter);
    }

    @Override
    public void requestProduct() {
        payDrillPresenter.requestProduct();
    }

    @Override
    public void unlock(long dynamicId, long imageId, String productId, String productPrice, String productName, String couponId) {
        // The fixed codes 2 and 11 are passed as they stand, next to the product and image
        // details.
        TradeGatewayInfo gatewayInfo = new TradeGatewayInfo(2, productId,
                                                            11, productName,
                                                            productPrice,dynamicId,imageId,couponId);
        Gson gson = MyApp.getInstance().getGson();
        try {
            // The gateway info becomes JSON, is RSA-encrypted into a string, is wrapped in
            // TradeGatewayWrapInfo, and is turned into JSON again for the request body.
            apiService.tradeGateway(RequestBodyUtil.create(gson.toJson(new TradeGatewayWrapInfo(
                    RsaUtil.encryptString(gson.toJson(gatewayInfo)))))).compose(cachedLoadingTransformer()).subscribe
                    (new UnlockImageCallback(this,dynamicId,imageId));
        } catch (Exception e) {
            // If encryption or building the request throws, the error is only printed and the view
            // never gets onUnlocked.
            e.printStackTrace();
        }
    }

    @Override
    public void loadWallet() {
        mineWalletPresenter.loadWallet();
    }


}
