package com.melnetro.worldtalk.share;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;

/**
 * Presenter of the share sheet; sharing itself runs through ShareHelper on the screen.
 */
public class SharePresenter extends BaseMvpPresenter<ShareContract.ShareView> {

    public SharePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
