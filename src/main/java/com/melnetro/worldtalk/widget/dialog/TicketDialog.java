/*
 * Shows a dialog with a close button and a container that receives Builder.customView. Builder
 * gathers texts, listeners, a cancelable flag (true by default) and an optional custom view, and
 * create() attaches it. onCreate inflates dialog_ticket, then setListeners applies the flag, wires
 * the close button and inserts the custom view. Dismissing clears builder.customView, so a later
 * dialog from the same builder gets no custom view unless setCustomView is called again.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

public class TicketDialog extends Dialog {

    private Context context;
    private Builder builder;
    private FrameLayout customerContainer;
    private View containerView;

    public TicketDialog(@NonNull Context context) {
        super(context, R.style.SelectEducationDialog);
    }

    private void initView() {
        context = getContext();
        View root = View.inflate(context, R.layout.dialog_ticket, null);
        setContentView(root);
        customerContainer = root.findViewById(R.id.fyt_customer);
        containerView = root.findViewById(R.id.lyt_container);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After this, a later create() from the same builder inserts no custom view.
        builder.customView = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Takes the width from the application's display metrics, not the dialog's context; e.g. a
        // 1080 px screen sets 1080.
        getWindow().getAttributes().width = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    private void setListeners() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            // With a cancel listener, close does not dismiss; the listener receives this dialog
            // and decides.
            OnDialogOptionClickListener cancelListener = builder.cancelListener;
            if (cancelListener == null) {
                dismiss();
            } else {
                cancelListener.onClick(this);
            }
        });
        if (builder.customView != null) {
            // Clears whatever the container already holds so the custom view is its only child,
            // sized at full width and wrapped height.
            customerContainer.removeAllViews();
            builder.customView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            customerContainer.addView(builder.customView);
        }
    }

    /**
     * Needs context and containerView from initView, so it works only after onCreate; res must be
     * a drawable id.
     */
    public void setBackground(int res) {
        containerView.setBackground(context.getResources().getDrawable(res));
    }

    public static class Builder {
        public Context context;
        public OnDialogOptionClickListener confirmListener;
        public OnDialogOptionClickListener cancelListener;
        public OnDialogOptionClickListener neutralListener;
        public String title;
        public String cancelText;
        public String confirmText;
        public String neutralText;
        public String extraText;
        /**
         * True by default, unlike the other builders here.
         */
        public boolean cancelable = true;
        public View customView;

        public Builder(Context context) {
            this.context = context;
            // Starts as R.string.cancel; setCancelButton replaces it.
            cancelText = context.getString(R.string.cancel);
        }

        /**
         * The resource id is resolved through the builder's context when this setter is called.
         */
        public Builder setConfirmButton(int confirmRes, OnDialogOptionClickListener listener) {
            setConfirmListener(listener);
            confirmText = context.getString(confirmRes);
            return this;
        }

        public Builder setCancelButton(int cancelRes, OnDialogOptionClickListener listener) {
            setCancelListener(listener);
            cancelText = context.getString(cancelRes);
            return this;
        }

        public Builder setNeutralButton(int neutralRes, OnDialogOptionClickListener listener) {
            setNeutralListener(listener);
            neutralText = context.getString(neutralRes);
            return this;
        }

        public Builder setExtraText(int extraRes) {
            extraText = context.getString(extraRes);
            return this;
        }

        /**
         * This overload stores the text as given, with no resource lookup.
         */
        public Builder setNeutralButton(String neutralText, OnDialogOptionClickListener listener) {
            setNeutralListener(listener);
            this.neutralText = neutralText;
            return this;
        }

        public Builder setNeutralListener(OnDialogOptionClickListener neutralListener) {
            this.neutralListener = neutralListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelButton(String cancelText, OnDialogOptionClickListener listener) {
            setCancelListener(listener);
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelListener(OnDialogOptionClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public void show() {
            create().show();
        }

        public Builder setConfirmListener(OnDialogOptionClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Moved into the container by setListeners and reset to null on dismiss.
         */
        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public TicketDialog create() {
            TicketDialog dialog = new TicketDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnDialogOptionClickListener {
        void onClick(Dialog dialog);
    }

}
