/*
 * Extends the wallet presenter and view contracts with one extra request for withdrawal records
 * and two callbacks that report its result or its failure, each carrying an isPink flag.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import com.melnetro.worldtalk.data.VideoWithdrawInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

import java.util.ArrayList;

public interface IncomePreviewContract {

    interface IRecharge extends MineWalletContract.IMineWallet {

        void loadWithdrawalRecords(int currencyType);

    }

    interface RechargeView extends MineWalletContract.MineWalletView {

        void showWithdrawalRecords(ArrayList<VideoWithdrawInfo> records,boolean isPink);

        void showWithdrawalError(boolean isPink);

    }
}
