/*
 * Extends the wallet contract with a list of withdrawal options: presenters gain loadSortList and
 * views gain showSortList, on top of the wallet methods both inherit.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import com.melnetro.worldtalk.data.WithDrawSortInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import java.util.List;

public interface WithdrawContract {
    interface WithDrawView extends MineWalletContract.MineWalletView {
        void showSortList(List<WithDrawSortInfo> sortInfos);
    }

    interface IWithDraw extends MineWalletContract.IMineWallet {
        void loadSortList();
    }
}
