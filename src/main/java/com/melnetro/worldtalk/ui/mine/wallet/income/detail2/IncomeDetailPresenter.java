/*
 * Loads the wallet and pages of income totals for the income-detail screen, and hands each answer
 * to an observer that updates the attached view. The page counter is the only state kept between
 * calls. A refresh resets it, a load-more advances it, and a failed load-more takes the advance
 * back.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class IncomeDetailPresenter extends BaseMvpPresenter<IncomeDetailContract.IncomeDetailView>
        implements IncomeDetailContract.IIncomeDetail {

  public static final int TYPE_ALL = 1;
  public static final int TYPE_INCOME = 2;
  public static final int TYPE_EXPENSE = 3;
  public static final int TYPE_REFUND = 4;

  public static final int PAGE_FIRST = 1;
  public static final int PAGE_NEXT = 2;

  /**
   * Page last requested; it is shared by successive loadIncomeDetail calls.
   */
  private  int pageIndex= 1;

  public IncomeDetailPresenter(LifecycleOwner owner) {
    super(owner);
  }

  @Override
  public void loadWallet() {
    // The wallet is fetched with the current token and user type, and IncomeDetailWalletObserver
    // filters its failures.
    ApiClient.getService()
            .getWallet(MyApp.getInstance().getAccessToken(),  MyApp.getInstance().getUserInfo().getUserType())
            .compose(RxTransformers.simpleTransformer())
            .subscribe(new IncomeDetailWalletObserver(this));
  }


  @Override
  public void loadIncomeDetail(int pageSize, int orderType, int date, long startTime, long endTime, boolean isRefresh) {
    if (isRefresh) {
      pageIndex = PAGE_FIRST;
    } else {
      pageIndex++;
    }
    // The counter is moved before the request is built, so it already holds the page being asked
    // for; the row count sent is the fixed 20, together with a leading 0.
    apiService
            .queryIncomeDetails(0, orderType, date, 20, pageIndex, startTime, endTime, MyApp.getInstance().getAccessToken())
            .compose(cachedLoadingTransformer())
            .doOnError(e -> {
              // This rolls back a failed load-more so a retry asks for the same page. For example,
              // going from page 2 to 3 and failing sets the counter back to 2, and the next
              // load-more requests 3 again.
              if (!isRefresh) {
                pageIndex--;
              }
            })
            .subscribe(new IncomeTotalsObserver(this, isRefresh));
  }
}
