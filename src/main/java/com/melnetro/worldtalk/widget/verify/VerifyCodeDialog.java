/*
 * A text-code dialog. Its Builder holds the code image bytes, an optional title message, the
 * cancel flag and the listeners, and build passes the builder to a new dialog. onCreate inflates
 * the layout and decodes the image, then bindListeners wires cancel, confirm and refresh, so the
 * builder and the views must both exist by then. Confirm rejects empty input with a toast before
 * handing the text to the positive listener. Tapping either the refresh frame or the image asks
 * the caller for a new code, which setCodeImage then shows.
 */
package com.melnetro.worldtalk.widget.verify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.huawei.R;

import app.util.DateFormatter;
import app.util.ImageUtils;

import melnetro.basecode.util.ToastUtil;

public class VerifyCodeDialog extends Dialog {

    private Builder builder;
    private Context context;
    private TextView titleView;
    private EditText inputView;
    private ImageView codeImage;
    private FrameLayout refreshView;
    private TextView confirmButton;
    private TextView cancelButton;

    public VerifyCodeDialog(@NonNull Context context) {
        super(context, R.style.SelectEducationDialog);
    }

    /**
     * 设置 dialog 监听事件
     */
    private void bindListeners() {
        // One flag controls both back-key cancel and outside-touch cancel.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        cancelButton.setOnClickListener(v -> {
            // Without a cancel listener the dialog closes itself; with one, closing is left to the
            // listener, which receives this dialog.
            if (null == builder.cancelListener)
            {
                dismiss();
            } else
            {
                builder.cancelListener.onOptionClick(VerifyCodeDialog.this);
            }
        });
        // 确认按钮
        confirmButton.setOnClickListener(v -> {
            // The text is read through DateFormatter.getText; an empty result shows a toast and
            // submits nothing.
            String inputCode = DateFormatter.getText(inputView);
            if (TextUtils.isEmpty(inputCode))
            {
                ToastUtil.showShort(R.string.login_enter_graphic_code_plz);
                return;
            }
            // 提交事件
            if (builder.positiveListener != null)
            {
                // The input is passed on as typed, and checking it is left to the listener.
                builder.positiveListener.onPositive(inputCode);
            }
        });

        refreshView.setOnClickListener(v -> {
            if (builder.refreshListener != null)
            {
                builder.refreshListener.onRefresh();
            }
        });
        // The image is a second refresh target next to the refresh frame.
        codeImage.setOnClickListener(v -> {
            if (builder.refreshListener != null)
            {
                builder.refreshListener.onRefresh();
            }
        });

        // The title keeps the layout's text unless a non-empty message was set.
        if (!TextUtils.isEmpty(builder.message))
        {
            titleView.setText(builder.message);
        }
    }

    private void initViews() {
        context = getContext();
        View view = View.inflate(context, R.layout.dialog_verify_code, null);
        setContentView(view);
        titleView = view.findViewById(R.id.text_title);
        inputView = view.findViewById(R.id.edit_text);
        codeImage = view.findViewById(R.id.verify_code_view);
        refreshView = view.findViewById(R.id.fl_refresh);
        confirmButton = view.findViewById(R.id.text_confirm);
        cancelButton = view.findViewById(R.id.text_cancel);

        if (null != builder.image)
        {
            Bitmap bitmap = ImageUtils.decodeBytes(builder.image);
            // FIT_XY stretches the decoded bitmap to the view bounds and ignores its aspect ratio.
            codeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            codeImage.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public void setConfirmListener(OnDialogOptionClickListener confirmListener)
    {
        // Acts only for a non-null confirm listener, replacing the
        // input-checking click handler. confirmButton exists only after onCreate.
        builder.confirmListener = confirmListener;
        if (builder.confirmListener != null)
        {
            confirmButton.setOnClickListener(v -> {
                builder.confirmListener.onOptionClick(VerifyCodeDialog.this);
            });
        }
    }

    public interface OnDialogOptionClickListener
    {
        void onOptionClick(Dialog dialog);
    }

    public void setCodeImage(byte[] bytes)
    {
        // Returns early when there is no builder. Call this after onCreate, because codeImage is
        // assigned there.
        if (null == builder)
        {
            return;
        }
        // The bytes are kept in the builder so a later onCreate shows the same image; null bytes
        // leave the current image as it is.
        builder.image = bytes;
        if (null != builder.image)
        {
            Bitmap bitmap = ImageUtils.decodeBytes(builder.image);
            codeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            codeImage.setImageBitmap(bitmap);
        }
    }

    public static class Builder {

        Context context;

        boolean cancelable;

        String message;

        byte[] image;

        /**
         * Both option listeners receive the dialog, so they can dismiss it themselves.
         */
        OnDialogOptionClickListener cancelListener;

        OnDialogOptionClickListener confirmListener;

        private OnPositiveClick positiveListener;

        private OnRefreshClick refreshListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveListener(OnPositiveClick positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setRefreshListener(OnRefreshClick refreshListener) {
            this.refreshListener = refreshListener;
            return this;
        }

        /**
         * Same as setCancelable22.
         */
        public Builder setCancelable(boolean cancelable) {
            return setCancelable22(cancelable);
        }

        public Builder setCancelable22(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setImage(byte[] image) {
            this.image = image;
            return this;
        }

        public VerifyCodeDialog build() {
            // The builder is shared, not copied, so listeners set afterwards are used by click
            // handlers that read them at click time.
            VerifyCodeDialog dialog = new VerifyCodeDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    /**
     * 点击提交输入的验证码
     */
    public interface OnPositiveClick {
        void onPositive(String inputCode);
    }

    /**
     * 点击刷新验证码
     */
    public interface OnRefreshClick {
        void onRefresh();
    }

}
