/*
 * Defines the withdrawal screen's presenter and view pair on top of the wallet contract: the view
 * adds a success callback and the presenter adds a withdraw request.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

public interface WithdrawalContract {
    public interface RechargeView extends MineWalletContract.MineWalletView {
        void onWithdrawSucceed();
    }

    public interface IRecharge extends MineWalletContract.IMineWallet {
        void withdraw(String name, String account, String money, int withdrawalType, String withdrawalTypeName);
    }
}
