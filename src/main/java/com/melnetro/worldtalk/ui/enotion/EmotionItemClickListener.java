/*
 * Handles taps on grid cells. A cell with no emoji URL is the add tile and starts image picking
 * unless the cap is reached. A real emotion toggles its selection, but only in edit mode. The
 * listener works directly on the activity's list, selection and button fields.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import melnetro.basecode.util.ToastUtil;

class EmotionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final EmotionDealActivity activity;

  EmotionItemClickListener(EmotionDealActivity emotionDealActivity) {
    this.activity = emotionDealActivity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The minus one skips the add tile: with the tile and 100 emotions the size is 101, and 100 >=
    // 100, so the toast shows and the picker stays closed.
    EmotionInfo item = (EmotionInfo) adapter.getItem(position);
    // 点击加号添加表情
    if (TextUtils.isEmpty(item.getEmojiUrl())) {
      // 检查当前数量，不能超过MAX_EMOTION_COUNT(100)个
      if (activity.emotionList.size() - 1 >= EmotionDealActivity.MAX_EMOTION_COUNT) {
        ToastUtil.showShort(R.string.add_emotion_has_equal_max_num);
        return;
      }
      // 选择图片
      activity.selectPic();
    } else {
      // 编辑模式下才允许点击表情进行选择和取消选择
      if (activity.editing) {
        // The count and the list are updated before the flag flips, so isSelected here still gives
        // the state before the tap.
        if (item.isSelected()) {
          activity.selectedCount--;
          activity.selectedEmotions.remove(item);
        } else {
          activity.selectedCount++;
          activity.selectedEmotions.add(item);
        }
        item.setSelected(!item.isSelected());
        // Only the tapped cell is rebound to show its new mark.
        activity.adapter.notifyItemChanged(position);
        // 根据选中状态改变“删除”和“置顶”的可用状态
        activity.tvMoveToTop.setEnabled(activity.selectedCount>0);
        activity.tvDelete.setEnabled(activity.selectedCount>0);
      }
    }
  }
}
