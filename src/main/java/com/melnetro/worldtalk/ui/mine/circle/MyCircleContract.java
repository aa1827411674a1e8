/*
 * Declares the empty view and presenter interfaces that tie MyCircleActivity to MyCirclePresenter.
 */
package com.melnetro.worldtalk.ui.mine.circle;

import app.mvp.LoadableView;

public interface MyCircleContract {
    interface MyCircleView extends LoadableView {

    }

    interface IMyCircle {
    }
}
