/*
 * Opens CircleDetailActivity for a moment tapped in CircleListFragment's list. Only items whose
 * item type is 0 react, and the activity gets the moment's id with null as the second argument.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.ui.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MomentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final CircleListFragment fragment;

    MomentItemClickListener(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up through fragment.adapter rather than the adapter parameter, so
        // both must hold the same data at that position.
        if (fragment.adapter.getItem(position).getItemType() == 0) {
            MomentInfo info = fragment.adapter.getItem(position);
            CircleDetailActivity.start(((BaseFragment) fragment).context, info.getId(), null);
        }
    }
}
