/*
 * Delivers user info responses to the presenter's view. On success the data is shown. For the
 * token invalid, user not found and banned codes, plain onFailed skips the base handling.
 * onFailedWithData shows whatever data came back, a message matching those codes, and then the
 * avatar count for every code.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.worldtalk.retrofit.RespCode;

import app.net.ApiCallback;

class UserInfoRequestCallback extends ApiCallback<UserinfoThreeToOneWrapInfo> {
    final PersonInfoPresenter presenter;

    UserInfoRequestCallback(PersonInfoPresenter personInfoPresenter) {
        presenter = personInfoPresenter;
    }

    @Override
    public void onSucceed(UserinfoThreeToOneWrapInfo result) {
        super.onSucceed(result);
        presenter.ifViewAttached(view -> {
            view.showUserInfo(result);
        });
    }

    @Override
    public void onFailed(int errorCode, String description) {
        // The three account codes return without the base failure handling; every other code falls
        // through to it.
        switch (errorCode) {
            case RespCode.TOKEN_INVALID:
            case RespCode.USER_NOT_FOUND:
            case RespCode.ACCOUNT_BANNED:
                break;
            default:
                super.onFailed(errorCode, description);
                break;
        }
    }

    @Override
    public void onFailedWithData(int errorCode, String description, UserinfoThreeToOneWrapInfo data) {
        super.onFailedWithData(errorCode, description, data);
        // The data is shown before any message, so the screen reflects the returned data whatever
        // the error code.
        presenter.ifViewAttached(view -> {
            view.showUserInfo(data);
        });

        // Codes other than these three show no extra message.
        switch (errorCode) {
            case RespCode.TOKEN_INVALID:
                presenter.ifViewAttached(view -> {
                    view.showMessage(RespCode.getErrorMessage(errorCode));
                });
                break;
            case RespCode.ACCOUNT_BANNED:
                presenter.ifViewAttached(view -> {
                    view.showErrorToast(RespCode.getErrorMessage(errorCode));
                });
                break;
            case RespCode.USER_NOT_FOUND:
                presenter.ifViewAttached(view -> {
                    view.showNotFound(RespCode.getErrorMessage(errorCode));
                });
                break;
        }

        // Runs for every code, after any message has been shown.
        presenter.ifViewAttached(view -> {
            view.showAvatarCount(errorCode);
        });
    }
}
