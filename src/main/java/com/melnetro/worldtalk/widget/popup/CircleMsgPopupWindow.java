/*
 * Shows a small wrap-content popup with comment and translate options for a moment's message. It
 * reports 0 for comment and 1 for translate to the listener and closes after any tap. The
 * showOrigin flag is read once in initView to label the second option as see-original or
 * translate, so the label does not change after construction.
 */
package com.melnetro.worldtalk.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

public class CircleMsgPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnCircleMsgActionListener {
        void onOptionSelected(int type);
    }

    private TextView commentText;
    private TextView translateText;
    private OnCircleMsgActionListener listener;
    private boolean showOrigin;

    /**
     * showOrigin must be assigned before initView runs, because initView reads it to set the
     * second option's label.
     */
    public CircleMsgPopupWindow(Context context, boolean showOrigin, OnCircleMsgActionListener listener) {
        super(context);
        this.listener = listener;
        this.showOrigin = showOrigin;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_circle_msg, null);

        commentText = contentView.findViewById(R.id.tv_popup_circle_msg_comment);
        translateText = contentView.findViewById(R.id.tv_popup_circle_msg_trans);
        commentText.setOnClickListener(this);
        translateText.setOnClickListener(this);
        translateText.setText(showOrigin ? R.string.circle_message_see_origin : R.string.circle_message_translate);

        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // The type stays -1 only for a view other than the two options; initView registers this
        // listener only on them.
        int type = -1;
        if (v == commentText) type = 0;
        else if (v == translateText) type = 1;
        if (listener != null)
            listener.onOptionSelected(type);
        dismiss();
    }

    private void setWindowAlpha(Context context, float alpha) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Opens as a plain drop-down below the anchor, with no offset or dimming.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
