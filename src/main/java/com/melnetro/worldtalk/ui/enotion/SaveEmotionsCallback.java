/*
 * Finishes a successful move-to-top request. It replaces the selected rows in the local greenDAO
 * table with fresh copies and passes the copies to onMoveToTopSuccess, which places them after the
 * add tile. On error it hides the loading state and shows a network toast, leaving the table and
 * the list unchanged.
 */
package com.melnetro.worldtalk.ui.enotion;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.ToastUtil;

class SaveEmotionsCallback extends ApiCallback<Void> {
  final EmotionDealPresenter presenter;
  final List emotions;

  SaveEmotionsCallback(EmotionDealPresenter presenter, List selectedEmotions) {
    this.presenter = presenter;
    this.emotions =selectedEmotions;
  }

  @Override
  public void onSucceed(Void integer) {
    super.onSucceed(integer);
    // Rows are deleted and re-inserted in two transactions. Each copy carries the same id and six
    // other fields, but the selected and editing flags are not carried over.
    MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteInTx(emotions);
    List<EmotionInfo> list = new ArrayList<>();
    for (Object emotion : emotions) {
      EmotionInfo copy = new EmotionInfo();
      copy.setTalkId(((EmotionInfo) emotion).getTalkId());
      copy.setEmojiUrl(((EmotionInfo) emotion).getEmojiUrl());
      copy.setId(((EmotionInfo) emotion).getId());
      copy.setType(((EmotionInfo) emotion).getType());
      copy.setSort(((EmotionInfo) emotion).getSort());
      copy.setWidth(((EmotionInfo) emotion).getWidth());
      copy.setHeight(((EmotionInfo) emotion).getHeight());
      list.add(copy);
    }
    MyApp.getInstance().getDaoSession().getEmotionInfoDao().insertInTx(list);
    // The copies keep tap order, so the first tapped emotion ends up at index 1 of the grid.
    presenter.ifViewAttached(view -> {
      view.hideLoading3();
    });
    presenter.ifViewAttached(view -> {
      // 反馈UI更新
      view.onMoveToTopSuccess(list);
    });
  }

  @Override
  public void onError(Throwable ex) {
    super.onError(ex);
    // 请求失败
    presenter.ifViewAttached(view -> {
      view.hideLoading3();
    });
    ToastUtil.showShort(R.string.rcv_load_error_check_net);
  }
}
