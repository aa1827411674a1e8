/*
 * Presenter for the my-circle screen; it only passes the lifecycle owner to BaseMvpPresenter and
 * adds no methods.
 */
package com.melnetro.worldtalk.ui.mine.circle;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

public class MyCirclePresenter extends BaseMvpPresenter<MyCircleContract.MyCircleView> implements MyCircleContract.IMyCircle {
    public MyCirclePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
