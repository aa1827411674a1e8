/*
 * A transparent dialog that shows a clickable activity image and an optional close button, set up
 * through its nested Builder. build() pairs a new dialog with the builder, and onCreate reads the
 * builder's fields when the dialog is first shown, so setBuilder must run before show(). Tapping
 * the image dismisses the dialog and then fires the optional OnClickLisenter set by
 * setClickListener. The close button only dismisses.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

public class AwardBagDialog extends Dialog {

    private Context context;
    private Builder builder;

    private ImageView closeButton;
    private ImageView activityImage;

    /**
     * Read by AwardBagDismissListener after it dismisses the dialog; while null, image taps only
     * dismiss.
     */
    OnClickLisenter clickListener = null;

    public AwardBagDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void initViews() {
        context = getContext();
        setContentView(View.inflate(context, R.layout.dialog_layout_shuangji_award_bag, null));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is 85% of the screen width, e.g. 918 px on a 1080 px display; the height
        // comes from the layout.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialogWindow.setAttributes(lp);
        closeButton = findViewById(R.id.iv_close);
        activityImage = findViewById(R.id.iv_activity);
        boolean showClose = builder.showClose;
        closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // Each image loads only when its URL is non-empty, otherwise the layout's own drawable
        // stays. Glide is given MyApp.getInstance() rather than this dialog's context.
        if (!TextUtils.isEmpty(builder.activityImageUrl)) {
            Glide.with(MyApp.getInstance()).load(builder.activityImageUrl).into(activityImage);
        }
        if (!TextUtils.isEmpty(builder.closeImageUrl)) {
            Glide.with(MyApp.getInstance()).load(builder.closeImageUrl).centerCrop().into(closeButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    public void setClickListener(OnClickLisenter clickListener) {
        this.clickListener = clickListener;
    }

    private void bindListeners() {
        // Back-press cancel and outside-touch cancel share the single cancelable flag, which
        // defaults to false.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        closeButton.setOnClickListener((v) -> {
            dismiss();
        });
        activityImage.setOnClickListener(new AwardBagDismissListener(AwardBagDialog.this));
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {

        Context context;
        boolean cancelable;
        String closeImageUrl;
        String activityImageUrl;
        /**
         * The close button is shown unless setShowClose(false) is called.
         */
        boolean showClose = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCloseImageUrl(String url) {
            this.closeImageUrl = url;
            return this;
        }

        public Builder setActivityImageUrl(String url) {
            this.activityImageUrl = url;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        /**
         * This is the only place that links a builder to a dialog; a dialog made with the
         * constructor alone needs setBuilder before it is shown.
         */
        public AwardBagDialog build() {
            AwardBagDialog dialog = new AwardBagDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnClickLisenter {
        void onClick();
    }
}
