/*
 * Shows a full-width options panel for a moment whose two buttons change meaning with friendship.
 * For non-friends the first button reports and the second cancels; for friends the first toggles
 * follow and the second reports. Reporting opens ReportActivity directly with the moment's talk id
 * and id. The follow toggle is only passed to the listener, which receives no arguments. The host
 * activity window is dimmed to 0.7 when the popup is built and restored to 1 by the dismiss
 * listener.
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
import android.widget.TextView;

import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.report.ReportActivity;

public class CircleOptionPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnCircleOptionClickListener {
        void onOptionClick();
    }

    private OnCircleOptionClickListener listener;
    private View containerView, imageView;
    private boolean isFocused;
    private MomentInfo moment;

    public CircleOptionPopupWindow(Context context, MomentInfo moment, OnCircleOptionClickListener listener) {
        super(context);
        this.listener = listener;
        this.moment = moment;
        // The follow state is read once here, so the first button's label reflects the moment as
        // it was at construction. moment must not be null.
        isFocused = this.moment.isConcern();
        initView(context);
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.popup_circle, null);
        TextView scan = contentView.findViewById(R.id.fl_popup_chat_scan);
        TextView add = contentView.findViewById(R.id.fl_popup_chat_add);
        scan.setOnClickListener(this);
        add.setOnClickListener(this);
        imageView = contentView.findViewById(R.id.img);
        containerView = contentView.findViewById(R.id.cyt_container);
        containerView.setOnClickListener(v -> dismiss());

        // 非好友时：举报、取消
        if (moment.getIsFriend() == 0) {
            scan.setText(R.string.share_report);
            add.setText(R.string.cancel);
        } else {
            // 好友时：关注/不关注、举报
            int resId = isFocused ? R.string.share_un_focus : R.string.share_focus;
            scan.setText(resId);
            add.setText(R.string.share_report);
        }
        // 若第二项文字较长，修改控件宽度
        String tv0 = scan.getText().toString();
        String tv1 = add.getText().toString();
        // Compares the character counts of the labels chosen above. When the second label is
        // longer, the first button takes MATCH_PARENT and the second wraps.
        if (tv1.length() > tv0.length()) {
            LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) scan.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) add.getLayoutParams();
            layoutParams0.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is dimmed as soon as the popup is built, before show is called.
        setWindowAlpha(context, 0.7f);
        // Restores full opacity on every dismissal, whichever button or outside tap closed the
        // popup.
        setOnDismissListener(() -> setWindowAlpha(context, 1f));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_popup_chat_scan: // 关注/不关注（非好友时为举报）
                // For friends the follow toggle goes only to the listener; with no listener set,
                // the tap just closes the popup.
                if (moment.getIsFriend() == 0) {
                    ReportActivity.startWithMoments(v.getContext(),
                            moment.getTalkId(), moment.getId());
                } else if (listener != null) {
                    listener.onOptionClick();
                }
                break;
            case R.id.fl_popup_chat_add: // 举报/取消
                // For non-friends this button is cancel, so it does nothing beyond the dismiss
                // below.
                if (moment.getIsFriend() != 0) {
                    ReportActivity.startWithMoments(v.getContext(),
                            moment.getTalkId(), moment.getId());
                }
                break;
        }
        // Every option tap closes the popup, which triggers the alpha reset.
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
     * Uses the same placement as the LTR case of ChatAddPopupWindow.showWithOffset, with no RTL
     * branch. An anchor at screen y 300 with height 40 gives offsetY = 300 + 40 / 4 * 3 = 330.
     */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorWidth = anchor.getHeight();
        int offsetY = location[1] + anchorWidth / 4 * 3;
        // Container and image get the same shift, so they stay aligned while the window itself
        // sits at x 0.
        int offsetX = -(anchorWidth / 2 -  anchor.getResources().getDimensionPixelOffset(R.dimen.margin_default));
        containerView.setTranslationX(offsetX);
        imageView.setTranslationX(offsetX);
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, offsetY);
    }
}
