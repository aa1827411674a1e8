package com.melnetro.worldtalk.ui.main.home;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;

class HomeContentRefreshListener implements OnRefreshLoadListener {
  final HomeContentFragment fragment;


  HomeContentRefreshListener(HomeContentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull RefreshLoadController refreshController) {
    // Restarts from page 1. It clears the list and resets cacheKey to 0 before loading.
    fragment.page = 1;
    fragment.userList.clear();
    fragment.cacheKey = 0;
    fragment.loadData(false);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLoadController refreshController) {
    // While a load is running, the request is only flagged in pendingLoadMore. Otherwise onLoadMore
    // moves to the next page.
    if (fragment.isLoading) {
      fragment.pendingLoadMore = true;
    } else {
      fragment.page++;
      fragment.loadData(false);
    }
  }


}
