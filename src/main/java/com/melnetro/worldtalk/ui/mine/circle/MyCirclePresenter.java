package com.melnetro.worldtalk.ui.mine.circle;

import androidx.lifecycle.q_2;

import app.mvp.BaseMvpPresenter;

public class MyCirclePresenter extends BaseMvpPresenter<MyCircleContract.MyCircleView> implements MyCircleContract.IMyCircle {
    /**
     * Hands the lifecycle owner straight to BaseMvpPresenter and adds no behaviour of its own.
     */
    public MyCirclePresenter(q_2 lifecycleOwner) {
        super(lifecycleOwner);
    }
}
