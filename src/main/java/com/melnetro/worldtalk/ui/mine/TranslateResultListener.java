/*
 * Receives the result of a multi-line translation for one user. A failure only hides the third
 * loading indicator. A success caches the lines in the presenter under the user's talk id, then
 * hides that indicator and shows the lines.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.mvp.LoadableView;

import java.util.List;

class TranslateResultListener implements TranslateModel.OnMultiTranslateListener {
    final PersonInfoPresenter presenter;
    final UserInfo userInfo;

    TranslateResultListener(PersonInfoPresenter personInfoPresenter, UserInfo userInfo) {
        presenter = personInfoPresenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onTranslateFailed(int errorCode, Throwable e) {
        presenter.ifViewAttached(LoadableView::hideLoading3);
    }

    @Override
    public void onTranslateSuccess(List<String> strings) {
        presenter.ifViewAttached(view -> {
            // The cache write sits inside the attached-view check, so results that arrive after
            // the view has detached are not stored.
            presenter.translatedLines.put(userInfo.getTalkId(), strings);
            view.hideLoading3();
            view.showTranslateResult(strings);
        });
    }
}
