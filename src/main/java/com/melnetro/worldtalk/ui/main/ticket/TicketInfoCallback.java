/*
 * Handles the user-status response from loadTicketInfo: it hands the result to TicketManager,
 * hides the loading indicator, then reports a status to the view.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.data.ReviewResultInfo;

import app.net.ApiCallback;
import app.picture.style.TicketManager;

class TicketInfoCallback extends ApiCallback<ReviewResultInfo> {

    final TicketPresenterImpl presenter;

    TicketInfoCallback(TicketPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ReviewResultInfo result) {
        super.onSucceed(result);
        TicketManager.getInstance().updateReviewResult(result);
        presenter.ifViewAttached(view -> view.hideLoading3());
        if (result != null) {
            // A null banned field on the result is replaced with an empty BannedInfo.
            if (result.banned == null) {
                result.banned = new BannedInfo();
            }
            // Only status 31 is passed on unchanged; a null result or any other status is reported
            // as 0, so a status of 12 becomes 0.
            if (result.status == 31) {
                presenter.ifViewAttached(view -> view.onTicketStatus(result.status));
                return;
            }
        }
        presenter.ifViewAttached(view -> view.onTicketStatus(0));
    }

    @Override
    public void onError(Throwable e) {
        // On an error only the indicator is hidden and no status goes to the view, so the screen
        // stays open.
        super.onError(e);
        presenter.ifViewAttached(view -> view.hideLoading3());
    }
}
