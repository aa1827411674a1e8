/*
 * Choice dialog with a title, a close icon and two actions: watching a video or opening VIP. Each
 * action goes through its own listener class. That class calls the matching method of the single
 * OnClickLisenter, if set, and then dismisses; the close icon only dismisses. setTitle saves the
 * title and applies it once the view exists. onCreate applies the builder's cancel flag after the
 * views are set up.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

public class OpenVipOrVideoDialog extends Dialog {

    public static class Builder {
        Context context;
        boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public OpenVipOrVideoDialog build() {
            OpenVipOrVideoDialog dialog = new OpenVipOrVideoDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }

        public OpenVipOrVideoDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

    }

    public interface OnClickLisenter {
        void onWatchVideo();
        void onOpenVip();
    }

    /**
     * One listener serves both actions. The helper listener classes read this field at click time.
     */
    OnClickLisenter listener = null;

    private OpenVipOrVideoDialog.Builder builder;
    private Context context;
    private String title;
    private TextView titleText;

    public OpenVipOrVideoDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void initView() {
        context = getContext();
        View contentView = View.inflate(context, R.layout.dialog_layout_open_vip_or_see_video, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of the screen width, so 1080 px gives 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialogWindow.setAttributes(lp);
        titleText = (TextView) findViewById(R.id.tv_title);
        View cancelButton = findViewById(R.id.iv_close);
        cancelButton.setOnClickListener(new OpenVipDismissListener(this));
        View watchVideoButton = findViewById(R.id.tv_watch_video);
        watchVideoButton.setOnClickListener(new WatchVideoListener(this));
        View openVipButton = findViewById(R.id.tv_open_vip);
        openVipButton.setOnClickListener(new OpenVipListener(this));
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupListeners();
    }

    public void setListener(OnClickLisenter listener) {
        this.listener = listener;
    }

    /**
     * 设置标题；视图未创建时只保存
     */
    public void setTitle(String title) {
        this.title = title;
        // Before onCreate only the saved value changes; initView applies it later.
        if (this.titleText == null) {
            return;
        }
        this.titleText.setText(title);
    }


    private void setupListeners() {
        // builder must be set before the first show.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    public void setBuilder(OpenVipOrVideoDialog.Builder builder) {
        this.builder = builder;
    }
}
