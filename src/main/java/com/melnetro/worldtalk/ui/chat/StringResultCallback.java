/*
 * API callback for string results that only runs the base ApiCallback success and error handling.
 * It makes no presenter or UI update.
 */
package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;

class StringResultCallback extends ApiCallback<String> {
    final ChatPresenter chat;

    StringResultCallback(ChatPresenter chat) {
        this.chat = chat;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(String data) {
        super.onSucceed(data);
    }
}
