/*
 * Defines the two sides of the emotion screen: IEmotionDealView, which the activity implements to
 * show loaded, added, moved and deleted emotions, and IEmotionDeal, the operations the activity
 * calls on its presenter.
 */
package com.melnetro.worldtalk.ui.enotion;

import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;

import app.mvp.LoadableView;

import java.util.List;

/**
 * 我的表情处理
 */
public interface EmotionDealContract {
  interface IEmotionDealView extends LoadableView {
    void showEmotions(List<EmotionInfo> emotion);

    void onMoveToTopSuccess(List<EmotionInfo> emotionInfoList);

    void onDeleteSuccess();

    void hideLoading();

    void showLoading();

    void addEmotion(EmotionInfo emotionInfo);
  }

  interface IEmotionDeal {
    void loadEmotions();

    void uploadEmotion(String path, int type, int width, int height);

    void moveToTop(List<EmotionInfo> selectedEmotions);

    void deleteEmotions(List<EmotionInfo> selectedEmotions);
  }
}
