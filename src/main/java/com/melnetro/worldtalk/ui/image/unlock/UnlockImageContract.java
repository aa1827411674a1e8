/*
 * Declares the view and presenter contracts for unlocking a private image. The view adds
 * onUnlocked to the product and wallet views. The presenter adds unlock, which takes the dynamic
 * and image ids, the chosen product's id, price and name, and a coupon id.
 */
package com.melnetro.worldtalk.ui.image.unlock;

import com.melnetro.worldtalk.ui.common.PayDrillProductContract;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

public interface UnlockImageContract {

    /**
     * 解锁私照页面 展示层
     */
    interface UnlockImageView extends PayDrillProductContract.PayDrillProductView,MineWalletContract.MineWalletView{
        /**
         * 解锁完成
         */
        void onUnlocked(long dynamicID,long imageID);
    }

    /**
     * 解锁私照页面 Presenter
     */
    interface IUnlockImage extends PayDrillProductContract.IPayDrillProduct,MineWalletContract.IMineWallet {

        /**
         * 解锁图片
         */
        void unlock(long dynamicId, long imageId, String productId, String productPrice, String productName,
                    String couponId);

    }

}
