package com.melnetro.worldtalk.ui.game;

import com.melnetro.worldtalk.data.GameInfo;

import app.net.ApiCallback;
import e.b.a.e_2;
import melnetro.basecode.util.Logger;

import java.util.List;

class GameListSubscriber extends ApiCallback<e_2> {
    final GamePresenter presenter;

    GameListSubscriber(GamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(e_2 response) {
        Logger.log("---------------");
        String json = response.s("game").b();
        // Without the token's captured type, Gson would build untyped maps instead of GameInfo
        // objects.
        List<GameInfo> list = presenter.gson.fromJson(json, new GameListTypeToken(GameListSubscriber.this).getType());
        presenter.callView(view -> view.showGames(list));
    }
}
