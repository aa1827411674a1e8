package com.melnetro.worldtalk.ui.mine.present.record;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

/**
 * Paging callbacks for the video list.
 */
class VideoRefreshListener implements OnRefreshLoadListener {

    final MyPresentRecordFragment fragment;

    VideoRefreshListener(MyPresentRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        // Page 1 makes the next result replace the video list rather than extend it.
        fragment.videoPage = 1;
        fragment.requestRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // requestRecords reads videoPage while the video tab is selected.
        fragment.videoPage++;
        fragment.requestRecords();
    }
}
