/*
 * Gson type token whose generic superclass carries List<GameInfo>, so getType returns the full
 * parameterized type.
 */
package com.melnetro.worldtalk.ui.game;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.GameInfo;

import java.util.List;

class GameListTypeToken extends TypeToken<List<GameInfo>> {

    final GameListSubscriber callback;

    GameListTypeToken( GameListSubscriber callback) {
        this.callback = callback;
    }
}
