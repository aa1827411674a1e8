/*
 * Handles the reply to LoginPresenter.checkReview. On success it stores the review result in
 * TicketManager, then either shows the ban dialog or marks the review as passed and reports login
 * success. On failure it closes the progress dialog.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.ReviewResultInfo;

import app.net.ApiCallback;
import app.picture.style.TicketManager;
import app.util.ProgressDialogHelper;

class ReviewResultCallback extends ApiCallback<ReviewResultInfo> {

    final LoginPresenter presenter;

    ReviewResultCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ReviewResultInfo reviewResultInfo) {
        // 保存自己的审核结果信息
        TicketManager.getInstance().updateReviewResult(reviewResultInfo);
        if (presenter.isBanned(reviewResultInfo)) {
            // 被禁用则显示dialog
            ProgressDialogHelper.dismissProgress();
            // The progress is dismissed only on this branch; on the other branch it stays open,
            // and LoginActivity's release dismisses it.
            presenter.view.showBannedDialog(reviewResultInfo.banned);
        } else {
            AppSettings.onReviewPassed();
            // onReviewPassed runs before the view is told about success.
            presenter.view.onLoginSucceed();
        }
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        // A failure also closes the progress that checkReview opened, after the base handling
        // runs.
        ProgressDialogHelper.dismissProgress();
    }
}
