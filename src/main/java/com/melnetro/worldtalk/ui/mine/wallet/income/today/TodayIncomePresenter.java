/*
 * Fetches income with the current access token, passes the stream through cachedLoadingTransformer
 * and subscribes a TodayIncomeSubscriber. The subscriber holds this presenter and later hands the
 * result to the attached view.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.today;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class TodayIncomePresenter extends BaseMvpPresenter<TodayIncomeContract.TodayIncomeView> implements TodayIncomeContract.ITodayIncome {

    public TodayIncomePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadData() {
        // The token is read at call time, so each loadData uses whatever token the app holds then.
        apiService.queryIncome(MyApp.getInstance().getAccessToken())
                .compose(cachedLoadingTransformer())
                .subscribe(new TodayIncomeSubscriber(this));

    }


}
