/*
 * Binds a list of EmotionInfo records into rows inflated from rv_emotion_item through
 * BaseQuickAdapter. Each bind fills one ImageView. An item with an emoji URL has its image loaded
 * by GlideHelper, with a placeholder shown until the load finishes. An item with no URL shows the
 * add image only when it sits at adapter position 0.
 */
package com.melnetro.worldtalk.widget.myEmotion;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmotionAdapter extends BaseQuickAdapter<EmotionInfo, BaseViewHolder> {

    public EmotionAdapter(@Nullable List<EmotionInfo> data) {
        super(R.layout.rv_emotion_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmotionInfo info) {
        ImageView iv = helper.getView(R.id.iv_emtion_title);
        if (!TextUtils.isEmpty(info.getEmojiUrl())) {
            GlideHelper.with(iv.getContext()).load(info.getEmojiUrl())
                    .placeholder(R.mipmap.myself_emotion_placeholder)
                    .into(iv);
        } else {
            // In this else the URL is already empty, so only the position test decides. Rows past
            // position 0 that have no URL get no image set here.
            if (helper.getAdapterPosition() == 0 && TextUtils.isEmpty(info.getEmojiUrl())) {
                iv.setImageResource(R.mipmap.add_mysel_emotion);
            }
        }
    }
}
