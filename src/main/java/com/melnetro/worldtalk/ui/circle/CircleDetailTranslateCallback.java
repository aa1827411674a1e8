/*
 * Receives the result of a background translation for the moment detail screen. Both outcomes
 * first hide the loading indicator through the presenter's view; a failure shows the throwable's
 * localized message.
 */
package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.melnetro.worldtalk.translate.TranslateModel;

import app.chat.event.ProgressStatusHolder;

import melnetro.basecode.util.Logger;

class CircleDetailTranslateCallback implements TranslateModel.OnTranslateListener {

    final CirclePresenter presenter;
    final ProgressStatusHolder target;

    CircleDetailTranslateCallback(CirclePresenter presenter, ProgressStatusHolder target) {
        this.presenter = presenter;
        this.target = target;
    }

    @Override
    public void onTranslateFailed(int code, Throwable throwable) {
        presenter.view.hideLoading3();
        presenter.view.showMessage(throwable.getLocalizedMessage());
    }

    @Override
    public void onTranslateSuccess(String translation) {
        presenter.view.hideLoading3();
        // A null or empty translation only hides loading; otherwise it becomes the target's
        // subtitle and the target is shown again.
        if (!TextUtils.isEmpty(translation)) {
            Logger.log("圈子详情后台翻译：" + translation);
            target.setSubtitle(translation);
            presenter.view.showMomentDetail(target);
        }
    }
}
