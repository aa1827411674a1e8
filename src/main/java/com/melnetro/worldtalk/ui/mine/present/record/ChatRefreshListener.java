/*
 * Drives paging of the chat gift list: pull-to-refresh resets the fragment's chatPage to 1,
 * load-more increments it, and both then call requestRecords, which reads chatPage only while the
 * chat header is selected.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

class ChatRefreshListener implements OnRefreshLoadListener {

    final MyPresentRecordFragment fragment;

    ChatRefreshListener(MyPresentRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        fragment.chatPage = 1;
        fragment.requestRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        fragment.chatPage++;
        fragment.requestRecords();
    }
}
