/*
 * Receives the result of an emotion file upload for the presenter. It holds the type and the
 * decoded width and height until the file's URL is known, then hands all four to
 * presenter.requestEmotion. A failure hides the loading state and shows a network error toast.
 */
package com.melnetro.worldtalk.ui.enotion;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatPresenter;

import melnetro.basecode.util.ToastUtil;

// 图片上传监听
class EmotionUploadListener implements ChatPresenter.OnUploadProgressListener {
  final EmotionDealPresenter presenter;
  final int type;
  final int width;
  final int height;

  EmotionUploadListener(EmotionDealPresenter presenter, int type, int width, int height) {
    this.presenter = presenter;
    this.type = type;
    this.width = width;
    this.height = height;
  }

  @Override
  public void onFailed() {
    // 上传失败
    presenter.ifViewAttached(loadableView -> {
      loadableView.hideLoading3();
    });
    ToastUtil.showShort(R.string.rcv_load_error_check_net);
  }

  @Override
  public void onProgress(int percent) {

  }

  @Override
  public void onSuccess(String downloadUrl) {
    presenter.ifViewAttached(loadableView -> {
      loadableView.hideLoading3();
    });
    presenter.requestEmotion(downloadUrl, type, width, height);
  }
}
