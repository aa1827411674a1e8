/*
 * Declares the view callbacks for each status outcome and the single presenter action,
 * fetchReviewInfo, whose response decides which callback runs.
 */
package com.melnetro.worldtalk.ui.review;

import app.mvp.LoadableView;

public interface ReviewIconNickNameContract {
    interface ReviewIconNickNameView extends LoadableView {
        void showUnderReview();

        void showApproved();

        void showPending();

        void showBanned(int status, String operatorName, long endTime);
    }

    interface IReviewIconNickName {
        void fetchReviewInfo();
    }

}
