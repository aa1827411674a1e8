/*
 * Handles taps on a card in the recommended-anchor row: it records the click through UmengHelper,
 * then opens PersonalInfoActivity from the topmost activity for the tapped anchor.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.app.Activity;
import android.view.View;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import app.picture.style.UmengHelper;
import app.util.ActivityStack;
import com.chad.library.adapter.base.BaseQuickAdapter;

// Opens the profile of the clicked recommended anchor
class AnchorItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final MomentAdapter2 adapter;

    AnchorItemClickListener(MomentAdapter2 momentAdapter2) {
        this.adapter = momentAdapter2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        UmengHelper.trackRecommendCardClick();
        // The cast means this listener only works on an AnchorAdapter; the tapped AnchorInfo
        // supplies the talk id and is also passed as the full user object.
        AnchorAdapter anchorAdapter = (AnchorAdapter) baseQuickAdapter;
        Activity top = ActivityStack.getTop();
        UserInfo anchorInfo = anchorAdapter.getData().get(position);
        PersonalInfoActivity.start(top, anchorInfo.getTalkId(), 11, "", null, anchorInfo);
    }
}
