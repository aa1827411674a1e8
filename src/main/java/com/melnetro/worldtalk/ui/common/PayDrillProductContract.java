package com.melnetro.worldtalk.ui.common;

import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;

import app.mvp.LoadableView;

/**
 * Shared "buy with diamonds" contract: loads the diamond prices of the products (exposure, chat
 * exposure, free chat, say hi, private photo, translation). Screens that spend diamonds combine it
 * with the wallet contract.
 */
public interface PayDrillProductContract {

    interface IPayDrillProduct {

        /**
         * Loads the product price list; the result arrives in showProduct.
         */
        void requestProduct();
    }

    interface PayDrillProductView extends LoadableView {

        void showProduct(PayDrillProductInfoWrapInfo wrapInfo);
    }
}
