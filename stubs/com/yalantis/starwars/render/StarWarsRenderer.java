// Stand-in for StarWars.Android (com.yalantis.starwars, not served; OpenGL): render.StarWarsRenderer.
package com.yalantis.starwars.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Renderer of the tiles effect; draws nothing in this stand-in. */
public class StarWarsRenderer implements GLSurfaceView.Renderer {

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    public void onPause() {
    }
}
