/*
 * Reward notice with a title, a completion line and a reward detail line. Either the confirm
 * button or the close icon closes it, and neither reports back to the caller. setContent saves the
 * three strings and writes them only once initView has found the views. initView then replays the
 * saved values, so content may be set before the dialog is shown.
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

public class LuckBagDialog extends Dialog {


    public static class Builder {
        Context context;

        boolean cancelable; //点击外面、返回按钮 是否取消

        public Builder(Context context) {
            this.context = context;
        }


        public LuckBagDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LuckBagDialog build() {
            LuckBagDialog dialog = new LuckBagDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public LuckBagDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private TextView hasDoneText;
    private TextView detailText;
    private TextView titleText;
    private ImageView closeImage;
    private Context context;
    private Builder builder;
    private String titleValue;
    private String hasDoneValue;
    private String rewardValue;
    private boolean flag = false;


    private void initView() {
        context = getContext();
        View contentView = View.inflate(context, R.layout.dialog_layout_new_person_luck_bag, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of the screen width: 1080 px gives 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialogWindow.setAttributes(lp);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        hasDoneText = (TextView) findViewById(R.id.tv_you_has_already_done);
        detailText = (TextView) findViewById(R.id.tv_you_has_already_done_detail);
        titleText = (TextView) findViewById(R.id.tv_title);
        View confirmButton = findViewById(R.id.tv_sure);
        confirmButton.setOnClickListener(new LuckBagConfirmListener(this));
        // The argument order is title, completion text, reward.
        setContent(titleValue,hasDoneValue, rewardValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupListeners();
    }





    /**
     * 设置标题、完成提示与奖励内容；视图未创建时只保存
     */
    public void setContent(String title, String hasDoneValue, String rewardValue) {
        this.hasDoneValue = hasDoneValue;
        this.rewardValue = rewardValue;
        this.titleValue = title;
        // initView finds all three views together, so hasDoneText stands for all of them.
        if (this.hasDoneText == null) {
            return;
        }
        this.hasDoneText.setText(hasDoneValue);
        // A fixed prefix is placed before the reward value. A null reward gives the text "null"
        // after the prefix.
        this.detailText.setText("获得" + rewardValue);
        this.titleText.setText(title);
    }

    private void setupListeners() {
        // Needs builder set before the first show.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        closeImage.setOnClickListener((v) -> dismiss());
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }
}
