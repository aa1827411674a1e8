/*
 * Shows a tip dialog at 85% of screen width whose only control is a close view that dismisses it.
 * Builder carries just the cancelable flag, and create() attaches it. onCreate inflates the layout
 * before it wires the close click and the cancel rules, because setListeners needs closeView and
 * builder to be non-null.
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

public class SayHiTipsDialog extends Dialog{

    private Context context;

    private TextView closeView;

    private Builder builder;

    public SayHiTipsDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void setListeners() {
        // With Builder's default of false, back presses and outside taps do not close the dialog,
        // leaving the close view as the only way out.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        closeView.setOnClickListener(view -> dismiss());
    }

    private void initView() {
        context = getContext();
        View root = View.inflate(context, R.layout.dialog_say_hi_tips, null);
        setContentView(root);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // E.g. a 1080 px screen gives (int) 918.0 = 918 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85F);
        window.setAttributes(params);
        closeView = findViewById(R.id.image_close);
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

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call returns a new dialog that shares this Builder.
         */
        public SayHiTipsDialog create() {
            SayHiTipsDialog dialog = new SayHiTipsDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
