/*
 * GLSurfaceView that keeps its StarWarsRenderer so that pausing the view also pauses the renderer.
 */
package com.yalantis.starwars.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.yalantis.starwars.render.StarWarsRenderer;

public class StarWarsTilesGLSurfaceView extends GLSurfaceView {

    private StarWarsRenderer renderer;

    public StarWarsTilesGLSurfaceView(Context context) {
        super(context);
    }

    public StarWarsTilesGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requires setRenderer to have been called first, since the stored renderer is used
        // without a check.
        renderer.onPause();
    }

    /**
     * Hands the renderer to GLSurfaceView and also keeps it for onPause.
     */
    public void setRenderer(StarWarsRenderer renderer) {
        super.setRenderer(renderer);
        this.renderer = renderer;
    }

}
