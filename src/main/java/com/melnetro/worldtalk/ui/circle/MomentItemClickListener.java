package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.ui.BaseFragment;

import e.e.a.a.a.l_2;

class MomentItemClickListener implements l_2.OnItemClickListener {

    final CircleListFragment fragment;

    MomentItemClickListener(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l_2 adapter, View view, int position) {
        // Only items of type 0 open the detail screen, and other item types ignore the click. The
        // detail screen is opened with a null second argument.
        if (((MomentInfo) fragment.adapter.getItem(position)).getItemType() == 0) {
            MomentInfo info = (MomentInfo) fragment.adapter.getItem(position);
            CircleDetailActivity.start(((BaseFragment) fragment).context, info.getId(), null);
        }
    }
}
