/*
 * Requests consumption totals page by page and hands results to ConsumeTotalsObserver, which
 * passes them to the view. pageNo is shared between calls: a refresh resets it to 1, and each
 * load-more advances it.
 */
package com.melnetro.worldtalk.ui.mine.wallet.consume;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class ConsumeDetailPresenter extends BaseMvpPresenter<ConsumeDetailContract.ConsumeDetailView> implements ConsumeDetailContract.ConsumeDetail {

    public static final int TYPE_PINK_DIAMOND = 1;
    public static final int TYPE_BLUE_DIAMOND = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_CHAT = 4;

    public static final int DIAMOND_TYPE_PINK = 1;
    public static final int DIAMOND_TYPE_BLUE = 2;

    private int pageNo = 1;

    public ConsumeDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadDetail(int consumeType,
                           int userType,
                           long startTime,
                           long endTime,
                           boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }else {
            pageNo++;
        }

        // Captures the page this call asked for, so the error handler can tell whether a later
        // call has moved pageNo since.
        final int requestedPage = pageNo;

        apiService.queryConsumeDetails(consumeType,
                userType,20, pageNo, startTime, endTime, MyApp.getInstance().getAccessToken())
                .compose(cachedLoadingTransformer())
                .doOnError(e -> {
                    // Rolls back a failed load-more so it can be retried: at pageNo 3, a failure
                    // returns it to 2, but if another load-more has already moved it to 4, it is
                    // left alone.
                    if (!refresh && pageNo == requestedPage) {
                        pageNo--;
                    }
                })
                .subscribe(new ConsumeTotalsObserver(this, refresh));
    }
}
