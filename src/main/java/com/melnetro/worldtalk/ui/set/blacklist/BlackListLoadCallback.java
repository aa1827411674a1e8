/*
 * Handles the response to one blacklist page request for BlackListPresenter, passing the rows or
 * the failure to the view only while it is attached. The refresh flag captured at request time
 * tells the view whether to replace or append.
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import com.melnetro.worldtalk.data.BlackListInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class BlackListLoadCallback extends ApiCallback<JSONObject> {
  final BlackListPresenter presenter;

  final boolean refresh;

  BlackListLoadCallback(BlackListPresenter presenter, boolean refresh) {
    super();
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override
  public void onFailed(int code, String msg) {
    // The base handling runs first, and then the view, if still attached, is told the load has
    // ended.
    super.onFailed(code, msg);
    final BlackListPresenter prt = this.presenter;
    final boolean isReresh = this.refresh;
    prt.ifViewAttached((BlackListContract.BlackListView p) -> {
      p.finishLoad(isReresh);
    });
  }

  @Override
  public void onSucceed(JSONObject o) {
    super.onSucceed(o);
    // The next page number and the list under the "blackLists" key are read from the response JSON
    // through ResponseUtil.
    final int nextPage = ResponseUtil.getNextPage(o);
    final List<BlackListInfo> blacks = ResponseUtil.getList(o, "blackLists", BlackListInfo.class);
    final BlackListPresenter prt = this.presenter;
    final boolean isReresh = this.refresh;
    prt.ifViewAttached((BlackListContract.BlackListView p) -> {
      p.showBlackList(blacks, nextPage, isReresh);
    });
    // Advances the presenter's page counter after every successful load, including a refresh, so a
    // refresh that reset it to 1 leaves 2 for the next load-more; this happens even if the view
    // has detached.
    this.presenter.page++;
  }
}
