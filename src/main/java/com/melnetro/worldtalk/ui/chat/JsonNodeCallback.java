package com.melnetro.worldtalk.ui.chat;

import app.net.ApiCallback;

import app.lib.json.JsonNode;

/**
 * Both overrides only defer to ApiCallback and add no handling of their own.
 */
class JsonNodeCallback extends ApiCallback<JsonNode> {
    final ChatPresenter presenter;

    JsonNodeCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSucceed(JsonNode data) {
        super.onSucceed(data);
    }
}
