/*
 * Issues three gift-record queries, each answered by its own observer: loadTotals by
 * DiaSummaryObserver, loadRecords by ReloadGiftsObserver, loadSummary by LoadMoreGiftsObserver.
 * The user identifier and two type-id filters are fixed in the constructor, and both list queries
 * ask for PAGE_SIZE rows.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class MyPresentRecordPresenter
        extends BaseMvpPresenter<MyPresentRecordContract.MyPresentRecordView>
        implements MyPresentRecordContract.IMyPresentRecord {

    private static final int PAGE_SIZE = 20;

    /**
     * Holds the access token, read once at construction, while loadSummary reads the token afresh
     * on each call.
     */
    private String userId;

    private String typeIdsPrimary;

    private String typeIdsSecondary;

    public MyPresentRecordPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        userId = MyApp.getInstance().getAccessToken();
        typeIdsPrimary = "15,14";
        typeIdsSecondary = "12";
    }

    @Override
    public void loadTotals(int customDia) {
        apiService.queryGiftIncome(userId, null, customDia)
                .compose(cachedLoadingTransformer())
                .subscribe(new DiaSummaryObserver(this));
    }

    @Override
    public void loadRecords(int customDia, int id, boolean isLast, String userId) {
        // The userId parameter shadows the field, so this.userId (the token) goes first and the
        // parameter second. isLast picks both the filter and the reset flag, so true sends "15,14"
        // with reset true.
        apiService.queryGiftTrade(this.userId, userId, id, isLast ? typeIdsPrimary : typeIdsSecondary,
                PAGE_SIZE, customDia)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ReloadGiftsObserver(this, isLast));
    }

    @Override
    public void loadSummary(int customDia, int lastId) {
        apiService.queryGiftTradeBlue(MyApp.getInstance().getAccessToken(), customDia, PAGE_SIZE, lastId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new LoadMoreGiftsObserver(this));
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public int getRecordType(boolean refresh) {
        return refresh ? 1 : 2;
    }
}
