package com.melnetro.worldtalk.ui.chat.rongim.sayhi;

import androidx.lifecycle.q_2;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class SayHiPresenter extends BaseMvpPresenter<SayHiContract.SayHiView> implements SayHiContract.ISayHi {

    public SayHiPresenter(q_2 owner) {
        super(owner);
    }

    private String currentUserId = MyApp.getInstance().getAccessToken();

    @Override
    public void loadSayHi(boolean refresh, int page) {
    }
}
