// Stand-in for StarWars.Android (com.yalantis.starwars, not served; OpenGL): TilesFrameLayout.
package com.yalantis.starwars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yalantis.starwars.interfaces.TilesFrameLayoutListener;

/**
 * Frame whose content would break into falling tiles. With no OpenGL effect here, the animation
 * finishes at once: startAnimation (obfuscated e()) reports onAnimationFinished on the next frame.
 */
public class TilesFrameLayout extends FrameLayout {

    private TilesFrameLayoutListener listener;
    private boolean paused;

    public TilesFrameLayout(Context context) {
        super(context);
    }

    public TilesFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationFinishedListener(TilesFrameLayoutListener listener) {
        this.listener = listener;
    }

    public void startAnimation() {
        post(() -> {
            if (listener != null) {
                listener.onAnimationFinished();
            }
        });
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
