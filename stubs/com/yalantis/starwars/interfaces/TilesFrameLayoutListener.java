// Stand-in for StarWars.Android (com.yalantis.starwars, not served; OpenGL): interfaces.TilesFrameLayoutListener.
package com.yalantis.starwars.interfaces;

public interface TilesFrameLayoutListener {
    void onAnimationFinished();
}
