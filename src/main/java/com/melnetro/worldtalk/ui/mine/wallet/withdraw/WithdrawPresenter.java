/*
 * Presenter for the withdraw screen. Wallet loading is delegated to a child MineWalletPresenter
 * created with the same lifecycle owner. loadSortList builds a fixed list of six options locally,
 * without any request, and passes it to the view through ifViewAttached.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

import com.melnetro.worldtalk.data.WithDrawSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter extends BaseMvpPresenter<WithdrawContract.WithDrawView> implements WithdrawContract.IWithDraw {
    private MineWalletPresenter walletModel;

    public WithdrawPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // Shares this presenter's lifecycle owner and is registered through addChildPresenter;
        // loadWallet just forwards to it.
        walletModel = new MineWalletPresenter(lifecycleOwner);
        addChildPresenter(walletModel);
    }

    @Override
    public void loadWallet() {
        walletModel.loadWallet();
    }

    @Override
    public void loadSortList() {
        List<WithDrawSortInfo> sortInfos = new ArrayList<>();
        // Only the first entry starts selected, which matches the single-selection rule
        // WithdrawSortAdapter keeps when rows are tapped.
        sortInfos.add(new WithDrawSortInfo("10000", "100", true));
        sortInfos.add(new WithDrawSortInfo("10000", "100", false));
        sortInfos.add(new WithDrawSortInfo("10000", "100", false));
        sortInfos.add(new WithDrawSortInfo("10000", "100", false));
        sortInfos.add(new WithDrawSortInfo("10000", "100", false));
        sortInfos.add(new WithDrawSortInfo("10000", "100", false));
        ifViewAttached(baseView -> {
            baseView.showSortList(sortInfos);
        });
    }
}
