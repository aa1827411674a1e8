/*
 * Presenter for the greeting list, tied to a lifecycle owner through the base presenter. It reads
 * the application's access token once, when the instance is created.
 */
package com.melnetro.worldtalk.ui.chat.rongim.sayhi;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class SayHiPresenter extends BaseMvpPresenter<SayHiContract.SayHiView> implements SayHiContract.ISayHi {

    public SayHiPresenter(LifecycleOwner owner) {
        super(owner);
    }

    private String currentUserId = MyApp.getInstance().getAccessToken();

    @Override
    public void loadSayHi(boolean refresh, int page) {
    }
}
