/*
 * Shows a renewal tips dialog at 80% of screen width with one confirm control. Builder holds the
 * cancelable flag and click callbacks, and create() attaches it to the dialog. onCreate runs
 * initView before setListeners, and that order matters because setListeners uses confirmView,
 * which initView looks up.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.huawei.R;

public class RenewTipsDialog extends Dialog {
    private Builder builder;
    private Context context;
    private TextView confirmView, tipsView;

    public RenewTipsDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }


    private void setListeners() {
        // cancelable defaults to false, so back presses and outside touches cannot close the
        // dialog unless the Builder enables it.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        // The positive callback receives this dialog while it is still showing; dismiss follows
        // whether or not a callback is set.
        confirmView.setOnClickListener(view -> {
            if (builder.positiveClick != null) {
                builder.positiveClick.onClick(this);
            }
            dismiss();
        });
    }

    private void initView() {
        context = getContext();
        View view = View.inflate(context, R.layout.dialog_renew_tips, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // E.g. a 1080 px screen gives (int) 864.0 = 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8F);
        window.setAttributes(params);

        confirmView = view.findViewById(R.id.text_confirm);
        tipsView = view.findViewById(R.id.text_tips_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListeners();
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        Context context;

        boolean cancelable;
        private OnNegativeClick negativeClick;
        private OnPositiveClick positiveClick;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Used by the confirm click in setListeners; may be left null.
         */
        public Builder setPositiveClick(OnPositiveClick click) {
            this.positiveClick = click;
            return this;
        }

        public Builder setNegativeClick(OnNegativeClick click) {
            this.negativeClick = click;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public RenewTipsDialog create() {
            RenewTipsDialog dialog = new RenewTipsDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnPositiveClick {
        void onClick(Dialog dialog);
    }

    public interface OnNegativeClick {
        void onClick(Dialog dialog);
    }
}
