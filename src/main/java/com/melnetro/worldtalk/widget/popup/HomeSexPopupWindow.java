/*
 * Shows a drop-down filter for the home list with male, female and all choices. It reports the
 * choice as 1, 0 or 2 to the listener passed in and logs an analytics event for it. Building the
 * popup also dims the host Activity window to 0.7 alpha, and the dismiss listener set in initView
 * puts it back to 1.0, so those two alpha calls stay paired. A separate touch listener copies the
 * male button's pressed state onto a triangle image.
 */
package com.melnetro.worldtalk.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.util.DensityUtils;
import app.util.EventLogger;
import app.util.RtlLayoutUtil;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.AppCompatPopupWindow;

public class HomeSexPopupWindow extends AppCompatPopupWindow implements View.OnClickListener {

    private int sexType;
    private OnHomeSexSelectListener listener;

    public HomeSexPopupWindow(Context context, OnHomeSexSelectListener listener, int sexType) {
        super(context);
        this.listener = listener;
        this.sexType = sexType;
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // 0: 女, 1: 男, 2: 全部
        int sex = 0;
        switch (v.getId()) {
            case R.id.fl_popup_home_male:
                sex = 1;
                EventLogger.logHomeFilterMale();
                break;
            case R.id.fl_popup_home_female:
                EventLogger.logHomeFilterFemale();
                break;
            case R.id.fl_popup_home_all:
                sex = 2;
                EventLogger.logHomeFilterAny();
                break;
            default:
                break;
        }
        // Every tap closes the popup, which in turn fires the alpha restore.
        if (listener != null) listener.onSexSelected(sex);
        dismiss();
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_home_sex , null);
        View imgMale = contentView.findViewById(R.id.fl_popup_home_male);
        View imgFemale = contentView.findViewById(R.id.fl_popup_home_female);
        View imgAll = contentView.findViewById(R.id.fl_popup_home_all);

        View imgTriangle = contentView.findViewById(R.id.img_triangle);
        // 在男性按钮下，将三角形的状态跟随男性按钮状态改变
        imgMale.setOnTouchListener(new PressStateTouchListener(this, imgTriangle));
        // 0: 女, 1: 男, 2: 全部
        switch (sexType) {
            // Only the matching choice is marked selected, and for male the triangle is selected
            // too. An out-of-range sexType selects nothing.
            case 2:
                imgAll.setSelected(true);
                break;
            case 0:
                imgFemale.setSelected(true);
                break;
            case 1:
                imgMale.setSelected(true);
                imgTriangle.setSelected(true);
                break;
            default:
                break;
        }
        // The touch listener set earlier returns false, so this click listener still fires on the
        // male button.
        imgMale.setOnClickListener(this);
        imgFemale.setOnClickListener(this);
        imgAll.setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Dimming starts just below, at construction rather than when the popup is shown, and is
        // undone only through the dismiss listener set after it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置外部背景透明度
        setWindowAlpha(context, 0.7F);
        // 设置取消监听，重置外部阴影
        setOnDismissListener(new RestoreAlphaOnDismissListener(this, context));
    }

    /**
     * 设置窗口透明度
     */
    final void setWindowAlpha(Context context, float alpha)
    {
        // Only an Activity context has a window to change; any other context makes this a no-op,
        // both here and on restore. The alpha applies to the whole Activity window, and
        // FLAG_DIM_BEHIND is added on each call.
        if (context instanceof Activity)
        {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    public void showOnAnchor(View anchor) {
        // In RTL layouts the x offset is minus the anchor's width, so a 120 px anchor moves the
        // popup 120 px left. Otherwise the popup shifts right by 10 dp, converted to pixels with
        // the app's density.
        showAsDropDown(anchor, RtlLayoutUtil.isRtlLayout() ? -anchor.getWidth() : DensityUtils.dpToPx(MyApp.getInstance() , 10.0F), 0);
    }

    public interface OnHomeSexSelectListener {
        /**
         * Receives 0 for female, 1 for male, 2 for all.
         */
        void onSexSelected(int sexType);
    }
}
