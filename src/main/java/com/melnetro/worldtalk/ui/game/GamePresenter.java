/*
 * Loads the game list through queryGameTaskLink and simpleTransformer, with GameListSubscriber
 * delivering results to the view; a second constructor passes a given WorldTalkApi to the base
 * presenter instead.
 */
package com.melnetro.worldtalk.ui.game;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.retrofit.WorldTalkApi;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class GamePresenter extends BaseMvpPresenter<GameContract.GameView> implements GameContract.IGame {
    public GamePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void loadGames() {
        apiService.queryGameTaskLink()
                  .compose(RxTransformers.simpleTransformer())
                  .subscribeWith(new GameListSubscriber(this));
    }

    public GamePresenter(WorldTalkApi api, LifecycleOwner lifecycleOwner) {
        super(api, lifecycleOwner);
    }
}
