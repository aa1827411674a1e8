/*
 * Provides a reusable message dialog with an optional title, message and custom content view, plus
 * three kinds of button: cancel, confirm and a single acknowledge button. Builder gathers texts
 * and listeners, and create() or Builder.show() attaches it to the dialog. onCreate inflates the
 * layout, then bindContent decides which texts and buttons appear. Which buttons show depends on
 * the combination of texts and listeners set, so when a button unexpectedly appears or disappears,
 * the rules in bindContent are the place to look.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

/**
 * 功能：一个可以复用的对话框，如果参数设置错误可能会导致我引发错误
 */
public class CommonDialog extends Dialog {
    private Context context;
    private FrameLayout customContainer;
    private View containerLayout;
    private TextView titleText;
    private TextView descText;
    private TextView confirmText;
    private TextView cancelText;
    private TextView knowText;
    private View dividerLine;
    private View buttonPanel;
    private Builder builder;
    private View topLine;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.SelectEducationDialog);
    }

    private void bindContent() {
        // One flag covers both back-key and outside-touch cancelling; Builder defaults it to true.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        cancelText.setOnClickListener(view -> {
            // Without a cancel listener the button just dismisses; with one, the listener decides,
            // and the dialog is not dismissed automatically.
            if (builder.cancelListener == null) {
                dismiss();
            } else {
                builder.cancelListener.onOptionClick(CommonDialog.this);
            }
        });
        knowText.setOnClickListener(view -> {builder.knowListener.onOptionClick(CommonDialog.this);});
        // The confirm button only gets a handler when a listener exists; otherwise tapping it does
        // nothing.
        if (builder.confirmListener != null) {
            confirmText.setOnClickListener(view -> builder.confirmListener.onOptionClick(CommonDialog.this));
        }
        if (!TextUtils.isEmpty(builder.title)) {
            titleText.setText(builder.title);
        }
        // Builder preloads the cancel text from R.string.cancel, so the else branch runs only if
        // the text was later set to empty or null.
        if (!TextUtils.isEmpty(builder.cancelText)) {
            cancelText.setText(builder.cancelText);
        } else {
            // With no cancel text but a confirm listener, only the confirm button remains. The
            // divider between the two buttons is dropped and the confirm text takes the highlight
            // color.
            if (builder.confirmListener != null){
                cancelText.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
                confirmText.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.system_message_unread));
            }
        }
        if (!TextUtils.isEmpty(builder.confirmText)) {
            confirmText.setText(builder.confirmText);
        }else {
            // With no confirm text and no confirm listener, the whole button panel is hidden,
            // cancel button included.
            if(builder.confirmListener == null)
            buttonPanel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.knowText)) {
            knowText.setText(builder.knowText);
        }
        // This rule runs after the other button rules, so an acknowledge listener overrides them:
        // the two-button panel and its top line are hidden and only the acknowledge button shows.
        if (builder.knowListener != null) {
            buttonPanel.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);
            knowText.setVisibility(View.VISIBLE);
        }


        if (builder.customView != null) {
            // Replaces whatever the container holds; the custom view fills the width and wraps its
            // height.
            customContainer.removeAllViews();
            builder.customView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            customContainer.addView(builder.customView);
        }

        // An empty or null message hides the text view entirely.
        descText.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
        descText.setText(builder.message);
    }

    /**
     * All views are looked up here. The button getters return null, and setContainerBackground
     * cannot be used, until this has run in onCreate.
     */
    private void initViews() {
        context = getContext();
        View rootView = View.inflate(context, R.layout.dialog_common, null);
        setContentView(rootView);
        customContainer = rootView.findViewById(R.id.fyt_customer);
        containerLayout = rootView.findViewById(R.id.lyt_container);
        titleText = rootView.findViewById(R.id.txt_title);
        confirmText = rootView.findViewById(R.id.txt_confirm);
        cancelText = rootView.findViewById(R.id.txt_cancel);
        dividerLine = rootView.findViewById(R.id.line_divider);
        buttonPanel = rootView.findViewById(R.id.lyt_button_panel);
        descText = rootView.findViewById(R.id.txt_des);
        knowText = rootView.findViewById(R.id.tv_i_know);
        topLine = rootView.findViewById(R.id.btn_top_line);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After dismissal the builder no longer holds the custom view, so a later dialog made from
        // the same builder shows the default content.
        builder.customView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public interface OnDialogOptionClickListener {
        void onOptionClick(Dialog dialog);
    }

    /**
     * Exposes the button view so callers can restyle it once the dialog has been created and
     * shown.
     */
    public TextView getConfirmButton() {
        return confirmText;
    }

    public TextView getCancelButton() {
        return cancelText;
    }

    public void setContainerBackground(int resId) {
        containerLayout.setBackground(context.getResources().getDrawable(resId));
    }

    public static class Builder {
        public Context context;
        public String title;
        public String cancelText;
        public String confirmText;
        public String message;
        /**
         * Defaults to true, while the other dialogs' builders here leave their cancelable flag
         * false.
         */
        public boolean cancelable = true;
        public OnDialogOptionClickListener cancelListener;
        public OnDialogOptionClickListener confirmListener;
        public View customView;
        public String knowText;
        public OnDialogOptionClickListener knowListener;

        public Builder(Context context) {
            this.context = context;
            // Cancel text defaults to the localized cancel string, so the cancel button shows
            // unless the text is replaced.
            this.cancelText = context.getString(R.string.cancel);
        }

        /**
         * Each set...Button overload sets both the listener and the label; the int versions
         * resolve a string resource through the builder's context.
         */
        public Builder setKnowButton(int buttonTextId, OnDialogOptionClickListener listener) {
            setKnowListener(listener);
            knowText = context.getString(buttonTextId);
            return this;
        }

        public Builder setCancelButton(int buttonTextId, OnDialogOptionClickListener listener) {
            setCancelListener(listener);
            cancelText = context.getString(buttonTextId);
            return this;
        }

        public Builder setConfirmButton(int buttonTextId, OnDialogOptionClickListener listener) {
            setConfirmListener(listener);
            confirmText = context.getString(buttonTextId);
            return this;
        }

        public Builder setKnowButton(String buttonText, OnDialogOptionClickListener listener) {
            setKnowListener(listener);
            knowText = buttonText;
            return this;
        }

        public Builder setCancelButton(String buttonText, OnDialogOptionClickListener listener) {
            setCancelListener(listener);
            cancelText = buttonText;
            return this;
        }

        public Builder setConfirmButton(String buttonText, OnDialogOptionClickListener listener) {
            setConfirmListener(listener);
            confirmText = buttonText;
            return this;
        }

        public Builder setMessage(int messageId) {
            message = context.getString(messageId);
            return this;
        }

        public Builder setCancelListener(OnDialogOptionClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setConfirmListener(OnDialogOptionClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Creates and shows a new dialog in one call; the dialog itself is not returned.
         */
        public void show() {
            create().show();
        }

        public Builder setKnowListener(OnDialogOptionClickListener knowListener) {
            this.knowListener = knowListener;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
