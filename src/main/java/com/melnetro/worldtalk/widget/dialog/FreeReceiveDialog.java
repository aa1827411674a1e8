/*
 * Dialog of three rows, each with two text parts, plus a confirm button and a close icon.
 * setContent stores all six strings and writes them to the views only when those exist. initView
 * calls it again with the stored strings, so text set before showing still appears. Confirm runs
 * the callback and dismisses through FreeReceiveConfirmListener. The close icon only dismisses, as
 * do the back key and outside taps when the builder allows.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

public class FreeReceiveDialog extends Dialog {


    public static class Builder {
        Context context;

        boolean cancelable; //点击外面、返回按钮 是否取消

        public Builder(Context context) {
            this.context = context;
        }


        public FreeReceiveDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public FreeReceiveDialog build() {
            FreeReceiveDialog dialog = new FreeReceiveDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnClickLisenter {
        void onConfirm();
    }

    /**
     * Package-private for FreeReceiveConfirmListener, which reads it at click time.
     */
    OnClickLisenter confirmListener = null;

    public FreeReceiveDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private TextView line1FirstText;
    private TextView line1SecondText;
    private TextView line2FirstText;
    private TextView line2SecondText;
    private TextView line3FirstText;
    private TextView line3SecondText;
    private ImageView closeImage;
    private Context context;
    private Builder builder;
    private String line1;
    private String line1Second;
    private String line2;
    private String line2Second;
    private String line3;
    private String line3Second;
    private boolean flag = false;


    private void initView() {
        context = getContext();
        View contentView = View.inflate(context, R.layout.dialog_layout_free_receive, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of the screen width, for example 1080 px gives 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialogWindow.setAttributes(lp);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        line1FirstText = (TextView) findViewById(R.id.tv_line1_1);
        line1SecondText = (TextView) findViewById(R.id.tv_line1_2);
        line2FirstText = (TextView) findViewById(R.id.tv_line2_1);
        line2SecondText = (TextView) findViewById(R.id.tv_line2_2);
        line3FirstText = (TextView) findViewById(R.id.tv_line3_1);
        line3SecondText = (TextView) findViewById(R.id.tv_line3_2);
        View confirmButton = findViewById(R.id.tv_sure);
        confirmButton.setOnClickListener(new FreeReceiveConfirmListener(this));
        // Replays strings that were saved before the views were found.
        setContent(line1, line1Second, line2, line2Second, line3, line3Second);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupListeners();
    }

    public void setConfirmListener(OnClickLisenter confirmListener) {
        this.confirmListener = confirmListener;
    }


    /**
     * 设置三行文字；视图未创建时只保存
     */
    public void setContent(String line1, String line1Second, String line2, String line2Second, String line3, String line3Second) {
        this.line1 = line1;
        this.line1Second = line1Second;
        this.line2 = line2;
        this.line2Second = line2Second;
        this.line3 = line3;
        this.line3Second = line3Second;
        // initView finds all six views together, so checking the first tells whether the rest
        // exist.
        if (this.line1FirstText == null) {
            return;
        }
        this.line1FirstText.setText(line1);
        this.line1SecondText.setText(line1Second);
        this.line2FirstText.setText(line2);
        this.line2SecondText.setText(line2Second);
        this.line3FirstText.setText(line3);
        this.line3SecondText.setText(line3Second);
    }

    private void setupListeners() {
        // builder is read here, so it must be set before the first show.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        closeImage.setOnClickListener((v) -> dismiss());
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }
}
