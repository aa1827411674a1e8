/*
 * Receives one translation for a message item in the message list activity. On success it hides
 * loading and shows the text under the item's id, and on failure it only hides loading.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import com.melnetro.worldtalk.data.CircleMessageInfo;
import com.melnetro.worldtalk.translate.TranslateModel;

class CircleMsgTranslateListener implements TranslateModel.OnTranslateListener {
    final CircleMsgActivity activity;

    final CircleMessageInfo info;

    CircleMsgTranslateListener(CircleMsgActivity activity, CircleMessageInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onTranslateSuccess(String result) {
        activity.hideLoading();
        activity.showTranslation(info.getId(), result);
    }

    @Override
    public void onTranslateFailed(int errorId, Throwable throwable) {
        activity.hideLoading();
    }
}
