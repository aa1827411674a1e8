package com.melnetro.worldtalk.widget.myEmotion;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.emoji.EmojiPanel;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.util.List;

/**
 * Each row shows the state's iconRes and copies its selected flag onto the ImageView, so the
 * selected state follows the item.
 */
public class EmotionTypesAdapter extends l_2<EmojiPanel.EmotionTypesState, q_2> {

    public EmotionTypesAdapter(@Nullable List<EmojiPanel.EmotionTypesState> list) {
        super(R.layout.rl_emotion_types_item, list);
    }

    @Override
    protected void a(q_2 helper, EmojiPanel.EmotionTypesState item) {
        ImageView iv = helper.a(R.id.iv_emotion_select);
        iv.setImageResource(item.iconRes);
        iv.setSelected(item.selected);
    }
}
