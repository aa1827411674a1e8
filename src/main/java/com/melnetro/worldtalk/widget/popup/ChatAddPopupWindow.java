/*
 * Builds a full-width drop-down with two choices, scan and add friend, and reports the choice to a
 * listener as type 0 or 1 before closing. The constructor stores the listener and then calls
 * initView, which inflates the layout, wires the clicks and dims the host activity window to 0.7
 * alpha as soon as the popup is built, not when it is shown. ChatAddDismissListener sets the alpha
 * back to 1 on every dismissal. Callers choose show for a plain drop-down or showWithOffset to
 * place the panel and its image relative to the anchor's screen position.
 */
package com.melnetro.worldtalk.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melnetro.worldtalk.huawei.R;

import app.util.RtlLayoutUtil;

/**
 * 聊天界面“添加好友”点击界面
 */
public class ChatAddPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnChatAddListener {
        /**
         * 选择时回调
         *
         * @param type 类型（扫一扫/添加朋友）
         */
        void onOptionSelected(int type);
    }

    private OnChatAddListener addListener;
    /**
     * showWithOffset shifts containerView and imageView by the same amount, so the panel and its
     * image stay aligned with each other.
     */
    private View contentView, containerView;
    private View imageView;

    public ChatAddPopupWindow(Context context, OnChatAddListener listener) {
        super(context);
        addListener = listener;
        initView(context);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * The popup is placed at screen x 0 and at a y taken from the anchor's screen position plus
     * three quarters of the value read into anchorWidth, which holds anchor.getHeight(). Integer
     * division runs before the multiply: an anchor at y 200 with height 42 gives 42 / 4 = 10,
     * times 3 = 30, so offsetY = 230.
     */
    public void showWithOffset(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorWidth = anchor.getHeight();
        int offsetY = location[1] + anchorWidth / 4 * 3;

        int offsetX;
        // In RTL layouts the offset is positive; in LTR it is the negated difference. For example,
        // a height of 40 and a margin_default of 16 px gives -(20 - 16) = -4 in LTR.
        if (RtlLayoutUtil.isRtlLayout()) {
            offsetX = anchorWidth / 2 -  anchor.getResources().getDimensionPixelOffset(R.dimen.margin_default) / 2 - anchor.getResources().getDimensionPixelOffset(R.dimen.margin_small);
        } else {
            offsetX = -(anchorWidth / 2 -  anchor.getResources().getDimensionPixelOffset(R.dimen.margin_default));
        }
        containerView.setTranslationX(offsetX);
        imageView.setTranslationX(offsetX);
        // The window is full width at x 0, so horizontal placement comes only from the
        // translations applied above.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, offsetY);

    }

    @Override
    public void onClick(View v) {
        // The type stays -1 only for a view with neither id. initView registers this listener only
        // on the scan and add views, so the listener receives 0 or 1.
        int type = -1;
        switch (v.getId()) {
            case R.id.fl_popup_chat_scan:
                type = 0;
                break;
            case R.id.fl_popup_chat_add:
                type = 1;
                break;
        }
        if (addListener != null)
            addListener.onOptionSelected(type);
        // dismiss runs even when no listener is set, and it triggers the alpha reset in
        // ChatAddDismissListener.
        dismiss();
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.popup_chat_add, null);
        View scan = contentView.findViewById(R.id.fl_popup_chat_scan);
        View add = contentView.findViewById(R.id.fl_popup_chat_add);
        imageView = contentView.findViewById(R.id.img);
        containerView = contentView.findViewById(R.id.cyt_container);
        // Tapping the container closes the popup without notifying the listener.
        containerView.setOnClickListener(v -> dismiss());
        scan.setOnClickListener(this);
        add.setOnClickListener(this);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 若“添加朋友”文字比“扫一扫”长，修改控件宽度
        String tv0 = context.getString(R.string.chat_add_scan);
        String tv1 = context.getString(R.string.chat_add_friends);
        // Compares character counts, not rendered widths. When the add-friend label is longer,
        // scan is switched to MATCH_PARENT and add to WRAP_CONTENT.
        if (tv1.length() > tv0.length()) {
            LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) scan.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) add.getLayoutParams();
            layoutParams0.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // 设置透明背景，外部点击才有反应
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is dimmed at construction, so it is already dimmed before show is called.
        setWindowAlpha(context, 0.7f);
        // Pairs with the dimming above: every dismissal restores alpha 1.
        setOnDismissListener(new ChatAddDismissListener(this,context));
    }

    /**
     * 设置透明度
     *
     * @param alpha 透明度
     */
    final void setWindowAlpha(Context context, float alpha) {
        // Only an Activity context has a window to change; for any other context this method does
        // nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The modified attributes take effect only when they are passed back through
            // setAttributes.
            activity.getWindow().setAttributes(lp);
        }
    }
}
