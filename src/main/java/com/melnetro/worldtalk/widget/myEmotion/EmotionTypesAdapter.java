/*
 * Renders the emoji panel's category tabs, one ImageView per row of rl_emotion_types_item. Each
 * EmojiPanel.EmotionTypesState supplies an icon resource and a selected flag, and convert reads
 * both again on every bind. To move the highlight, update the state objects and rebind.
 */
package com.melnetro.worldtalk.widget.myEmotion;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.emoji.EmojiPanel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmotionTypesAdapter extends BaseQuickAdapter<EmojiPanel.EmotionTypesState, BaseViewHolder> {

    public EmotionTypesAdapter(@Nullable List<EmojiPanel.EmotionTypesState> list) {
        super(R.layout.rl_emotion_types_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiPanel.EmotionTypesState item) {
        ImageView iv = helper.getView(R.id.iv_emotion_select);
        iv.setImageResource(item.iconRes);
        // The selected flag becomes part of the view's drawable state, so a selector drawable can
        // show which tab is current.
        iv.setSelected(item.selected);
    }
}
