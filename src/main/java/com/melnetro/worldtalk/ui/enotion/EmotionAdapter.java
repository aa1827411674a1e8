/*
 * Binds each EmotionInfo to a grid cell and treats an item without an emoji URL as the add tile.
 * Real emotions load with Glide over a placeholder. Their selection mark shows only while the item
 * is flagged as editing, and the mark is drawn in its selected state once picked.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmotionAdapter extends BaseQuickAdapter<EmotionInfo, BaseViewHolder> {

  public EmotionAdapter(@Nullable List<EmotionInfo> list) {
    super(R.layout.rv_emotion_deal_item, list);
  }

  @Override
  protected void convert(BaseViewHolder helper, EmotionInfo item) {
    ImageView selectState = helper.getView(R.id.iv_emotion_deal_select_state);
    ImageView emotionIv = helper.getView(R.id.iv_emtion);
    if (!TextUtils.isEmpty(item.getEmojiUrl())) {
      GlideHelper.getGlideRequests(emotionIv.getContext()).load(item.getEmojiUrl())
          .placeholder(R.mipmap.myself_emotion_placeholder)
          .into(emotionIv);
      selectState.setSelected(item.isSelected());
      selectState.setVisibility(item.isEditing()?View.VISIBLE:View.GONE);
    } else {
      emotionIv.setImageResource(R.mipmap.add_mysel_emotion);
      selectState.setVisibility(View.GONE);
    }
  }
}
