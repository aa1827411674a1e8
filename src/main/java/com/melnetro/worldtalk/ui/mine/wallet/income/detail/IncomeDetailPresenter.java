/*
 * Loads income records with a cursor, lastId, shared with IncomeDetailObserver, which sets it to
 * the last row's id after each non-empty page.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class IncomeDetailPresenter extends BaseMvpPresenter<IncomeDetailContract.IncomeDetailView> implements IncomeDetailContract.IIncomeDetail {

    public static final int TYPE_PINK_DIAMOND = 1;
    public static final int TYPE_BLUE_DIAMOND = 2;

    long lastId = 9999999999999L;

    public IncomeDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadEarnings(boolean refresh, int diamondType) {
        if (refresh) {
            // Refresh resets the cursor to its starting value, so the first page is requested
            // again.
            lastId = 9999999999999L;
        }

        // Asks for 12 rows per call; the subscription is tied to the lifecycle owner.
        apiService.queryAccumulateIncomeBlue(MyApp.getInstance().getAccessToken(),lastId,12,diamondType)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new IncomeDetailObserver(this,refresh));
    }
}
