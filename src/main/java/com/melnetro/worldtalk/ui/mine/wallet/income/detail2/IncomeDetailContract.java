/*
 * Declares the view and presenter sides of the income-detail screen; each extends the wallet
 * screen's contract, so one presenter and view pair handles both wallet loading and paged income
 * totals.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import com.melnetro.worldtalk.data.NewIncomeTotals;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletContract;

public interface IncomeDetailContract {

  public interface IncomeDetailView
          extends MineWalletContract.MineWalletView {
    void showTotals(NewIncomeTotals newIncomeTotals, boolean isRefresh);
    void showLoadError(boolean isRefresh);
  }

  public interface IIncomeDetail extends MineWalletContract.IMineWallet {
    /**
     * A true isRefresh starts again from the first page and false asks for the next one; the same
     * flag comes back to the view in showTotals or showLoadError.
     */
    void loadIncomeDetail(int pageSize, int orderType, int date, long startTime, long endTime, boolean isRefresh);
  }
}
