package com.melnetro.worldtalk.ui.circle;

import android.text.TextUtils;

import com.melnetro.worldtalk.translate.TranslateModel;

import app.chat.event.ProgressStatusHolder;

import melnetro.basecode.util.Logger;

/**
 * Receives the translation for a moment detail and writes it into the given holder.
 */
class CircleDetailTranslateCallback implements TranslateModel.OnTranslateListener {

    final CirclePresenter presenter;
    final ProgressStatusHolder target;

    CircleDetailTranslateCallback(CirclePresenter presenter, ProgressStatusHolder momentInfo) {
        this.presenter = presenter;
        this.target = momentInfo;
    }

    @Override
    public void onTranslateFailed(int code, Throwable throwable) {
        presenter.view.hideLoading3();
        presenter.view.showMessage(throwable.getLocalizedMessage());
    }

    @Override
    public void onTranslateSuccess(String target) {
        presenter.view.hideLoading3();
        // An empty result hides loading but leaves the subtitle and the shown detail unchanged.
        if (!TextUtils.isEmpty(target)) {
            Logger.log("圈子详情后台翻译：" + target);
            // this.target is the holder field. The parameter target is the translated text, which
            // shadows the field.
            this.target.setSubtitle(target);
            presenter.view.showMomentDetail(this.target);
        }
    }
}
