/*
 * Shows a caller-supplied view in a dialog whose width is a fraction of the screen width. Builder
 * collects the view, width ratio, gravity and cancelable flag. create() hands the builder itself
 * to a new ContentDialog, and onCreate reads those fields when the dialog is first shown.
 * setBuilder must therefore run before show, as create() does.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

public class ContentDialog extends Dialog {
    private Builder builder;
    private Context context;

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(builder.contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The cast truncates; e.g. a 1080-pixel-wide screen with widthRatio 0.9 gives (int) 972.0
        // = 972 pixels, and an unset ratio of 0 gives width 0.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * builder.widthRatio);
        window.setAttributes(params);
        // A gravity of -1 falls back to centered
        window.setGravity(builder.gravity == -1 ? Gravity.CENTER : builder.gravity);
        setCancelable(builder.cancelable);
    }

    public ContentDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
        this.context = context;
    }

    public ContentDialog(@NonNull Context context, int styleID) {
        super(context, styleID);
        this.context = context;
    }

    protected ContentDialog(@NonNull Context context, boolean cancel, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancel, cancelListener);
    }

    public static class Builder {
        public Context context;
        public View contentView;
        public float widthRatio;
        /**
         * Stays 0 if setGravity is never called, so only an explicit -1 selects the centered
         * fallback in onCreate.
         */
        public int gravity;
        public boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        /**
         * Each call builds a new ContentDialog that shares this builder.
         */
        public void show() {
            create().show();
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The dialog keeps a reference to this builder rather than copying it, so setters called
         * after create() but before the first show still take effect.
         */
        public ContentDialog create() {
            ContentDialog dialog = new ContentDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
