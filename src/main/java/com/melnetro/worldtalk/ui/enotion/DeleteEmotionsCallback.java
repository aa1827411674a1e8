/*
 * Completes a delete request. On success it removes the selected emotions from the local greenDAO
 * table in one transaction, hides the loading state and tells the view to drop them. On error it
 * only hides loading and shows a network toast, so the table and the grid stay as they were.
 */
package com.melnetro.worldtalk.ui.enotion;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.net.ApiCallback;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

class DeleteEmotionsCallback extends ApiCallback<Void> {
  final EmotionDealPresenter presenter;
  final List emotions;

  DeleteEmotionsCallback(EmotionDealPresenter presenter, List selectedEmotions) {
    this.presenter = presenter;
    this.emotions =selectedEmotions;
  }

  @Override
  public void onSucceed(Void integer) {
    super.onSucceed(integer);
    MyApp.getInstance().getDaoSession().getEmotionInfoDao().deleteInTx(emotions);
    presenter.ifViewAttached(view -> {
      view.hideLoading3();
    });
    presenter.ifViewAttached(view -> {
      // 反馈UI更新
      view.onDeleteSuccess();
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
