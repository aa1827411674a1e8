package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import java.util.List;

/**
 * Recharge price list plus the wallet balance. The VIP screens and the home page reuse it.
 */
public interface RechargeContract {

    interface IRecharge extends MineWalletContract.IMineWallet {

        /**
         * Loads the price list of one recharge type (1 pink diamonds, 2 VIP, 10 blue diamonds).
         */
        void requestRecharge(int rechargeType);
    }

    interface RechargeView extends MineWalletContract.MineWalletView {

        void showSortList(List<RechargeSortInfo> list);
    }
}
