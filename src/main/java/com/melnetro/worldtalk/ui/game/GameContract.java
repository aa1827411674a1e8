/*
 * Package-private contract: the game view receives a list of games, and the presenter side
 * declares no methods.
 */
package com.melnetro.worldtalk.ui.game;

import com.melnetro.worldtalk.data.GameInfo;

import app.mvp.LoadableView;

import java.util.List;

 interface GameContract {
    interface IGame {
    }

    interface GameView extends LoadableView {
        void showGames(List<GameInfo> data);

    }
}
