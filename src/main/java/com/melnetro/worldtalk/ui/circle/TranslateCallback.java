/*
 * Receives the result of a translateText request and updates the view. Progress is dismissed in
 * both cases. A failure shows the error's localized message, and a non-empty translation is stored
 * on the item and shown.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import app.chat.event.ProgressStatusHolder;
import com.melnetro.worldtalk.translate.TranslateModel;

class TranslateCallback implements TranslateModel.OnTranslateListener {
    final CircleListPresenter presenter;
    final ProgressStatusHolder translateItem;

    TranslateCallback(CircleListPresenter presenter, ProgressStatusHolder translateItem) {
        this.presenter = presenter;
        this.translateItem = translateItem;
    }

    @Override
    public void onTranslateFailed(int type, Throwable reason) {
        presenter.view.dismissProgress();
        presenter.view.showMessage(reason.getLocalizedMessage());
    }

    @Override
    public void onTranslateSuccess(String data) {
        presenter.view.dismissProgress();
        if (!TextUtils.isEmpty(data)) {
            // The translation is stored as the subtitle for every status type, including
            // addresses.
            translateItem.setSubtitle(data);
            presenter.view.showMomentDetail(translateItem);
        }
    }
}
