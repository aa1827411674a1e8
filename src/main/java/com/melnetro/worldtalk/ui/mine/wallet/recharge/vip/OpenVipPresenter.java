/*
 * Serves the VIP screen's recharge and wallet requests by passing both straight to one
 * RechargePresenter. That presenter is created on the same LifecycleOwner and added as a child
 * presenter, so it is tied to this presenter.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargePresenter;

public class OpenVipPresenter extends BaseMvpPresenter<OpenVipContracts.OpenVipView> implements OpenVipContracts.IOpenVip {

    /**
     * Built once in the constructor and never replaced, so both methods always reach the same
     * instance.
     */
    private RechargePresenter rechargeManager;

    public OpenVipPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        rechargeManager = new RechargePresenter(lifecycleOwner);
        addChildPresenter(rechargeManager);
    }

    @Override
    public void requestRecharge(int rechargeId) {
        rechargeManager.requestRecharge(rechargeId);
    }

    @Override
    public void loadWallet() {
        rechargeManager.loadWallet();
    }
}
