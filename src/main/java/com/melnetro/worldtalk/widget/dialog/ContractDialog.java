/*
 * Shows an agreement prompt whose tips text embeds two linked terms, with agree and disagree
 * buttons. A Builder collects the cancel flag and the two callbacks, and build() hands the builder
 * itself to a new dialog. Nothing is read from the builder until the first show runs onCreate.
 * onCreate inflates the layout, builds the linked text and then applies the builder. Each button
 * first calls its callback, if one is set, with this dialog, and then dismisses it.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

//
// 根据 Dialog 的 builder 对象初始化参数
//
public class ContractDialog extends Dialog {


    /**
     * 第一个按钮点击事件
     */
    public interface OnPositiveClick {
        void onPositive(Dialog dailog);
    }

    /**
     * 第二个按钮点击事件
     */
    public interface OnNegativeClick {
        void onNegative(Dialog dialog);
    }

    /**
     * Holds settings only. The dialog keeps a reference to this object rather than copying its
     * fields, so setters called after build() but before the first show still take effect.
     */
    public static class Builder {
        Context context;

        boolean cancelable; //点击外面、返回按钮 是否取消

        private OnPositiveClick positiveListener; //同意
        private OnNegativeClick negativeListener; //不同意

        public Builder(Context context) {
            this.context = context;
        }

        public ContractDialog.Builder setPositiveListener(ContractDialog.OnPositiveClick lisenter) {
            this.positiveListener = lisenter;
            return this;
        }

        public ContractDialog.Builder setNegativeListener(ContractDialog.OnNegativeClick lisenter) {
            this.negativeListener = lisenter;
            return this;
        }


        public ContractDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ContractDialog build() {
            ContractDialog dialog = new ContractDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    private TextView agreeText;
    private TextView disagreeText;
    private TextView contractTipsText;
    Context context;
    private ContractDialog.Builder builder;


    /**
     * A dialog made with this constructor alone has no builder. setBuilder must run before the
     * first show, because onCreate reads the builder.
     */
    public ContractDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void initView() {
        context = getContext();
        View v = View.inflate(context, R.layout.dialog_contract, null);
        setContentView(v);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 90% of the screen width, truncated to int. For example, a 1080 px screen gives
        // 1080 * 0.90 = 972 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90f);
        dialogWindow.setAttributes(lp);
        agreeText = v.findViewById(R.id.text_agree);
        disagreeText = v.findViewById(R.id.text_disagree);
        contractTipsText = v.findViewById(R.id.text_contract_tips);
        setupContractText();
    }

    /**
     * 提示文字中的用户协议与隐私政策设为可点击
     */
    private void setupContractText() {
        // LinkMovementMethod routes taps on the text to any clickable spans in it. Without it, the
        // spans set below would not respond to taps.
        contractTipsText.setMovementMethod(LinkMovementMethod.getInstance());
        String contractUser = context.getString(R.string.register_contract_user);
        String contractPrivate = context.getString(R.string.register_contract_private);
        // Placeholders #1 and #2 in the template are replaced by the two localized names. For
        // example, "Read #1 and #2" becomes "Read <user> and <private>".
        String text = "" + context.getString(R.string.contract_tips)
                .replace("#1", contractUser)
                .replace("#2", contractPrivate);
        SpannableString ss = new SpannableString(text);
        // indexOf finds the first occurrence, so a span lands on an earlier copy if that name also
        // appears before its placeholder. If the template lacks a placeholder, the index is -1 and
        // setSpan throws.
        int userIndex = text.indexOf(contractUser);
        int privateIndex = text.indexOf(contractPrivate);
        ss.setSpan(new UserAgreementSpan(this, contractUser), userIndex, userIndex + contractUser.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new PrivacySpan(this, contractPrivate), privateIndex, privateIndex + contractPrivate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contractTipsText.setText(ss);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before applyBuilderSettings attaches click listeners to them.
        initView();
        applyBuilderSettings();
    }

    private void applyBuilderSettings() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);

        // The callback runs before dismiss, so it is called while the dialog is still showing.
        agreeText.setOnClickListener(v -> {
            if (builder.positiveListener != null)
                builder.positiveListener.onPositive(ContractDialog.this);
            dismiss();
        });
        disagreeText.setOnClickListener(v -> {
            if (builder.negativeListener != null)
                builder.negativeListener.onNegative(ContractDialog.this);
            dismiss();
        });
    }

    public void setBuilder(ContractDialog.Builder builder) {
        this.builder = builder;
    }
}
