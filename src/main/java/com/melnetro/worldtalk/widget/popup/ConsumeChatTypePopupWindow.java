/*
 * Shows a full-width chooser between a video row and an audio row, marks the current choice with a
 * tick, and reports each row tap to an optional listener as type 1 (video) or 2 (audio). The
 * constructor marks the starting type. Row taps move the tick but leave the popup open; only the
 * background view dismisses it.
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

public class ConsumeChatTypePopupWindow extends PopupWindow implements View.OnClickListener {

    private ImageView videoTick;
    private ImageView audioTick;
    private RelativeLayout videoRow;
    private RelativeLayout audioRow;
    private OnItemClickListener listener;

    /**
     * type 1 ticks video and 2 ticks audio; any other value leaves both ticks as the layout
     * declares them.
     */
    public ConsumeChatTypePopupWindow(Context context, int type) {
        super(context);
        initView(context);
        if (type == 1) {
            videoTick.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            audioTick.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both ticks are cleared before the switch, so a background tap also leaves neither ticked
        // as the popup closes.
        videoTick.setVisibility(View.GONE);
        audioTick.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.rl_video:
                videoTick.setVisibility(View.VISIBLE);
                if (listener != null)
                    listener.onItemClick(1);
                break;
            // Ticking happens even without a listener, so the visible choice can change while
            // nothing is reported.
            case R.id.rl_audio:
                audioTick.setVisibility(View.VISIBLE);
                if (listener != null)
                    listener.onItemClick(2);
                break;
            case R.id.view_bg:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_consume_chat_type , null);
        videoTick = root.findViewById(R.id.image_tick_video);
        audioTick = root.findViewById(R.id.image_tick_audio);
        videoRow = root.findViewById(R.id.rl_video);
        audioRow = root.findViewById(R.id.rl_audio);
        // The row containers take the taps, not the tick images. The background view shares the
        // same handler, so tapping it reaches the dismiss case.
        videoRow.setOnClickListener(this::onClick);
        audioRow.setOnClickListener(this::onClick);
        root.findViewById(R.id.view_bg).setOnClickListener(this::onClick);
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    public interface OnItemClickListener {
        void onItemClick(int itemType);
    }
}
