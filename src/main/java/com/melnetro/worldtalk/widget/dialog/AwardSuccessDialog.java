/*
 * A transparent dialog announcing an award, with a description text, two optional layouts, and
 * close and confirm buttons that both dismiss it. showAward may be called before or after the
 * dialog is shown: it always stores its arguments, and it only touches the views once onCreate has
 * inflated them, while initViews replays the stored values. The nested Builder carries only the
 * cancelable flag, which bindListeners reads, so setBuilder must come before show().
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

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.huawei.R;

public class AwardSuccessDialog extends Dialog {

    private Context context;
    private Builder builder;

    private ImageView closeButton;
    private TextView awardDescView;
    private View offLayoutOne, offLayoutTwo;
    /**
     * Last values passed to showAward, kept so initViews can apply them when showAward ran before
     * the views existed; before any call they are null and false.
     */
    private String awardDescription;
    private boolean showOffLayouts;

    public AwardSuccessDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void bindListeners() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        closeButton.setOnClickListener((v) -> {
            dismiss();
        });
    }

    private void initViews() {
        context = getContext();
        setContentView(View.inflate(context, R.layout.dialog_award_success_luck_pan, null));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialogWindow.setAttributes(lp);
        closeButton = findViewById(R.id.iv_close);
        awardDescView = findViewById(R.id.tv_award_des);
        offLayoutOne = findViewById(R.id.ll_off1);
        offLayoutTwo = findViewById(R.id.ll_off2);
        findViewById(R.id.tv_sure).setOnClickListener(new AwardSuccessDismissListener(AwardSuccessDialog.this));

        // Replays the arguments stored by an earlier showAward call.
        showAward(awardDescription, showOffLayouts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    public void showAward(String descContent, boolean showOffLayout) {
        awardDescription = descContent;
        showOffLayouts = showOffLayout;
        // Before onCreate the views are still null, so the call only records its arguments.
        if (awardDescView == null) {
            return;
        }
        awardDescView.setText(descContent);
        // Both layouts switch together; GONE rather than INVISIBLE means they take no space when
        // hidden.
        if (showOffLayout) {
            offLayoutOne.setVisibility(View.VISIBLE);
            offLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            offLayoutOne.setVisibility(View.GONE);
            offLayoutTwo.setVisibility(View.GONE);
        }
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {

        Context context;
        boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AwardSuccessDialog build() {
            AwardSuccessDialog dialog = new AwardSuccessDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
