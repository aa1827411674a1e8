/*
 * Presenter for the presents screen; it adds no behaviour beyond what BaseMvpPresenter provides
 * for the lifecycle owner.
 */
package com.melnetro.worldtalk.ui.mine.present;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

public class MyPresentPresenter extends BaseMvpPresenter<MyPresentContract.MyPresentView> implements MyPresentContract.IMyPresent {
    public MyPresentPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
