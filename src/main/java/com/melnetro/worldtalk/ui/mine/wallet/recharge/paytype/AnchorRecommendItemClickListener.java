/*
 * Opens the profile screen for an anchor tapped in the recommendation list. The tapped row's
 * UserInfo is looked up by position in the adapter's data and passed, with its talk id, to
 * PersonalInfoActivity.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import app.util.ActivityStack;

class AnchorRecommendItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AfterRechargeAnchorRecommendActivity activity;

    AnchorRecommendItemClickListener(AfterRechargeAnchorRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the list to be backed by an AnchorUserAdapter.
        AnchorUserAdapter mAdapter = (AnchorUserAdapter) adapter;
        // The profile is launched from whatever activity ActivityStack reports on top, not from
        // the held activity.
        Activity top = ActivityStack.getTop();
        UserInfo userInfo = mAdapter.getData().get(position);
        PersonalInfoActivity.start(top, userInfo.getTalkId(), 0, "", null, userInfo);
    }
}
