/*
 * Shows a full-width chooser between a blue diamond row and a pink one, ticks the selected row,
 * and sends 2 for blue or 1 for pink to an optional listener. Each row and its label text go to
 * the same handler, so a tap on either counts. Row taps swap the ticks without closing; only the
 * background view dismisses.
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
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

public class DiamondTypePopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView blueText;
    private TextView pinkText;
    private ImageView blueTick;
    private ImageView pinkTick;
    private RelativeLayout blueRow;
    private RelativeLayout pinkRow;
    private OnItemClickListener listener;

    /**
     * Only 2 selects blue at start; every other value, including 0 or an unknown number, ticks
     * pink.
     */
    public DiamondTypePopupWindow(Context context, int diamond) {
        super(context);
        initView(context);
        if (diamond == 2) {
            blueTick.setVisibility(View.VISIBLE);
        } else {
            pinkTick.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Row and text ids share a case, so both report the same choice, and the codes sent (2
        // blue, 1 pink) match the constructor's meaning of diamond.
        switch (v.getId()) {
            case R.id.rl_blue_diamond:
            case R.id.text_blue_diamond:
                blueTick.setVisibility(View.VISIBLE);
                pinkTick.setVisibility(View.GONE);
                if (listener != null)
                    listener.onItemClick(2);
                break;
            case R.id.rl_pink_diamond:
            case R.id.text_pink_diamond:
                blueTick.setVisibility(View.GONE);
                pinkTick.setVisibility(View.VISIBLE);
                if (listener != null)
                    listener.onItemClick(1);
                break;
            // A background tap closes the popup without changing the ticks or calling the
            // listener.
            case R.id.view_bg:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_diamond_type , null);
        blueText = root.findViewById(R.id.text_blue_diamond);
        pinkText = root.findViewById(R.id.text_pink_diamond);
        blueTick = root.findViewById(R.id.image_tick_blue);
        pinkTick = root.findViewById(R.id.image_tick_pink);
        blueRow = root.findViewById(R.id.rl_blue_diamond);
        pinkRow = root.findViewById(R.id.rl_pink_diamond);
        // Labels and rows are wired separately, and onClick treats each label exactly like its
        // row.
        pinkText.setOnClickListener(this::onClick);
        blueText.setOnClickListener(this::onClick);
        blueRow.setOnClickListener(this::onClick);
        pinkRow.setOnClickListener(this::onClick);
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
