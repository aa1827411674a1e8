package com.melnetro.worldtalk.adapter.circle;

import android.app.Activity;
import android.view.View;

import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import app.picture.style.UmengHelper;
import app.util.ActivityStack;
import e.e.a.a.a.l_2;

// Opens the profile of the clicked recommended anchor
class AnchorItemClickListener implements l_2.OnItemClickListener {

    final MomentAdapter2 adapter;

    AnchorItemClickListener(MomentAdapter2 momentAdapter2) {
        this.adapter = momentAdapter2;
    }

    @Override
    public void a(l_2 baseQuickAdapter, View view, int i) {
        UmengHelper.trackRecommendCardClick();
        AnchorAdapter anchorAdapter = (AnchorAdapter) baseQuickAdapter;
        Activity top = ActivityStack.getTop();
        UserInfo anchorInfo = (AnchorInfo) anchorAdapter.getData().get(i);
        PersonalInfoActivity.start(top, anchorInfo.getTalkId(), 11, "", null, anchorInfo);
    }
}
