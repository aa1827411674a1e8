/*
 * Handles the status response. It records the result globally, fills in a missing ban record, then
 * calls the view method matching the status code through the presenter, and only when a view is
 * attached.
 */
package com.melnetro.worldtalk.ui.review;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.ReviewResultInfo;

import app.apollo.GlobalConfig;
import app.net.ApiCallback;
import app.picture.style.TicketManager;

class ReviewResultSubscriber extends ApiCallback<ReviewResultInfo> {
    final ReviewIconNickNamePresenter presenter;

    ReviewResultSubscriber(ReviewIconNickNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ReviewResultInfo data) {
        super.onSucceed(data);
        // Runs before the null check, so TicketManager also receives a null result.
        TicketManager.getInstance().updateReviewResult(data);
        if (data == null) {
            return;
        }
        if (data.banned == null) {
            // Default ban record so the banned branch can read its fields without a null check.
            data.banned = new BannedInfo();
        }
        // Stored for every non-null response, including codes that none of the branches below
        // handle.
        GlobalConfig.mode = data.status;
        // Dispatch to the view according to the review status code
        if (data.status == 31) {
            presenter.ifViewAttached(ReviewIconNickNameContract.ReviewIconNickNameView::showUnderReview);
        } else if (data.status == 3) {
            presenter.ifViewAttached(ReviewIconNickNameContract.ReviewIconNickNameView::showPending);
        } else if (data.status == 9 || data.status == 99) {
            presenter.ifViewAttached(view -> view.showBanned(data.status,
                    TextUtils.isEmpty(data.banned.prohibitionOperatorName) ? "" : data.banned.prohibitionOperatorName,
                    data.banned.prohibitionEndTime));
        } else if (data.status == 12) {
            presenter.ifViewAttached(ReviewIconNickNameContract.ReviewIconNickNameView::showApproved);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
    }
}
