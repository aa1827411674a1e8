/*
 * Defines the view and presenter sides of the exposure screen by combining the product and wallet
 * contracts and adding purchase success and payOrder.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import com.melnetro.worldtalk.ui.common.PayDrillProductContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

public interface ExposureContract {
    interface ExposureView extends PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView{
        void onExposureSuccess();

    }
    interface IExposure extends PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet{
        /**
         * orderCode is the product code. payType and type are passed unchanged into the gateway
         * request.
         */
        void payOrder(String orderCode, int payType, int type);
    }
}
