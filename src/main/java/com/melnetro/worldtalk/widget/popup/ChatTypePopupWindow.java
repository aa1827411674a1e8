/*
 * Lets the user pick one of four chat types from a full-width list, with a tick on the current
 * choice. The constructor maps its type argument to a tick: 1 is video, 2 is audio, 3 is emotion
 * pouring, and any other value is text. Each row tap clears every tick, ticks the tapped row and
 * reports 1, 2, 3 or 4 to the listener. The window stays open after a row is chosen and closes
 * only when the background view is tapped or through outside touch.
 */
package com.melnetro.worldtalk.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melnetro.worldtalk.huawei.R;

/**
 * 聊天界面 聊天类型选择
 */
public class ChatTypePopupWindow extends PopupWindow implements View.OnClickListener {
    public interface OnItemClickListener {
        /**
         * 选择时回调
         *
         * @param type 选择的聊天类型
         */
        void onItemClick(int type);
    }

    private OnItemClickListener itemClickListener;
    private RelativeLayout videoItem, textItem, audioItem,emotionPouringItem;
    private ImageView videoTick, textTick, audioTick,emotionPouringTick;


    /**
     * Text is reported as 4 in onClick, but here any value other than 1, 2 or 3 ticks text, so
     * passing back a reported 4 shows the text tick.
     */
    public ChatTypePopupWindow(Context context, int type) {
        super(context);
        initView(context);
        if (type == 1) {
            videoTick.setVisibility(View.VISIBLE);
        } else if(type==2){
            audioTick.setVisibility(View.VISIBLE);
        }else if(type==3){
            emotionPouringTick.setVisibility(View.VISIBLE);
        }
        else{
            textTick.setVisibility(View.VISIBLE);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // All ticks are cleared first, even for a background tap, so at most one tick is visible
        // after any click.
        textTick.setVisibility(View.GONE);
        audioTick.setVisibility(View.GONE);
        videoTick.setVisibility(View.GONE);
        emotionPouringTick.setVisibility(View.GONE);
        // Each row click re-ticks its row before the listener is notified. The listener may be
        // null, in which case only the tick changes.
        switch (v.getId()) {
            case R.id.view_bg:
                dismiss();
                break;
            case R.id.rl_video:
                videoTick.setVisibility(View.VISIBLE);
                if (itemClickListener != null)
                    itemClickListener.onItemClick(1);
                break;
            case R.id.rl_audio:
                audioTick.setVisibility(View.VISIBLE);
                if (itemClickListener != null)
                    itemClickListener.onItemClick(2);
                break;
            case R.id.rl_emotion_pouring:
                emotionPouringTick.setVisibility(View.VISIBLE);
                if (itemClickListener != null)
                    itemClickListener.onItemClick(3);
                break;
            // Text is reported as 4, not 0 or any other value the constructor would also treat as
            // text.
            case R.id.rl_text:
                textTick.setVisibility(View.VISIBLE);
                if (itemClickListener != null)
                    itemClickListener.onItemClick(4);
                break;

        }
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_chat_type, null);
        videoTick = view.findViewById(R.id.image_tick_video);
        textTick = view.findViewById(R.id.image_tick_text);
        emotionPouringTick=view.findViewById(R.id.image_tick_emotion_pouring);
        audioTick = view.findViewById(R.id.image_tick_audio);
        videoItem = view.findViewById(R.id.rl_video);
        textItem = view.findViewById(R.id.rl_text);
        audioItem = view.findViewById(R.id.rl_audio);
        emotionPouringItem=view.findViewById(R.id.rl_emotion_pouring);
        // The rows and the background view all route through onClick, which tells them apart by
        // view id.
        videoItem.setOnClickListener(this::onClick);
        textItem.setOnClickListener(this::onClick);
        audioItem.setOnClickListener(this::onClick);
        emotionPouringItem.setOnClickListener(this::onClick);
        view.findViewById(R.id.view_bg).setOnClickListener(this::onClick);
        setContentView(view);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }
}
