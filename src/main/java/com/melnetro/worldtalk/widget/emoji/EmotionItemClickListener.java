/*
 * Click handler for the grid of custom emotions shown in the emoji panel's pager. Item 0 on the
 * page whose number equals emojiPageCount, the first page after the emoji pages, opens
 * EmotionDealActivity from the topmost activity. Any other item is passed to the panel's
 * myselfEmotionClickListener, but only if a listener is set, the click is not rapid and the item
 * has a non-empty emoji URL.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melnetro.worldtalk.ui.enotion.EmotionDealActivity;
import com.melnetro.worldtalk.widget.myEmotion.EmotionAdapter;

import app.util.ActivityStack;
import app.util.ClickThrottle;
import com.chad.library.adapter.base.BaseQuickAdapter;

class EmotionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final EmojiPanel.EmojiViewPagerAdapter adapter;
    final EmotionAdapter emotionAdapter;

    EmotionItemClickListener(EmojiPanel.EmojiViewPagerAdapter adapter, EmotionAdapter emotionAdapter) {
        this.adapter = adapter;
        this.emotionAdapter = emotionAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        Log.e("emotionAdapter", "setOnItemClickListener:" + position + " item:" + adapter1.getItem(position));
        if (position == 0 && adapter.panel.curPage == adapter.panel.emojiPageCount) {
            Activity activity = ActivityStack.getTop();
            activity.startActivity(new Intent(activity, EmotionDealActivity.class));
        } else {
            if (adapter.panel.myselfEmotionClickListener != null && !ClickThrottle.isRapidClick() &&
                    (!TextUtils.isEmpty(emotionAdapter.getItem(position).getEmojiUrl()))) {
                adapter.panel.myselfEmotionClickListener.onClick(emotionAdapter.getItem(position));
            }
        }
    }
}
