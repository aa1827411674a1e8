package com.melnetro.worldtalk.ui.common;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

/**
 * Loads the diamond prices of the products. Used as a child presenter by the screens that spend
 * diamonds (exposure, unlock photo, calls, profile).
 */
public class PayDrillProductPresenter extends BaseMvpPresenter<PayDrillProductContract.PayDrillProductView> implements PayDrillProductContract.IPayDrillProduct {

    public PayDrillProductPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void requestProduct() {
        apiService.queryProductPrice()
                .compose(cachedLoadingTransformer())
                .subscribe(new ProductPriceObserver(this));
    }
}
