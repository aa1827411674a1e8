/*
 * Drives paging of the circle gift list: pull-to-refresh resets the fragment's circlePage to 1,
 * load-more increments it, and both then call requestRecords, which uses circlePage whenever the
 * chat header is not selected.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

class CircleRefreshListener implements OnRefreshLoadListener {

    final MyPresentRecordFragment fragment;

    CircleRefreshListener(MyPresentRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        fragment.circlePage = 1;
        fragment.requestRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        fragment.circlePage++;
        fragment.requestRecords();
    }
}
