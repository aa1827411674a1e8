/*
 * Parses the game list response and hands it to the view: the game array is serialized back to a
 * JSON string and read with the presenter's Gson into GameInfo objects.
 */
package com.melnetro.worldtalk.ui.game;

import com.melnetro.worldtalk.data.GameInfo;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;
import melnetro.basecode.util.Logger;

import java.util.List;

class GameListSubscriber extends ApiCallback<JSONObject> {
    final GamePresenter presenter;

    GameListSubscriber(GamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(JSONObject response) {
        Logger.log("---------------");
        String json = response.getJSONArray("game").toJSONString();
        // The TypeToken subclass keeps the List<GameInfo> element type, which a plain class
        // literal would lose to erasure.
        List<GameInfo> list = presenter.gson.fromJson(json, new GameListTypeToken(GameListSubscriber.this).getType());
        presenter.ifViewAttached(view -> view.showGames(list));
    }
}
