/*
 * Confirmation dialog showing a title and a circle-cropped avatar, with confirm and cancel
 * buttons. setTitle and setAvatar save their values and update the views only once those exist.
 * initView replays the saved values, so callers may set them before or after the first show.
 * Confirm goes through DeleteFansConfirmListener, which dismisses and then calls the listener;
 * cancel only dismisses.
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
import com.melnetro.worldtalk.image.GlideHelper;

public class DeleteFansDialog extends Dialog {

    public static class Builder {
        Context context;
        boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public DeleteFansDialog build() {
            DeleteFansDialog dialog = new DeleteFansDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }

        public DeleteFansDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

    }

    public interface OnClickLisenter {
        void onConfirm();
    }

    /**
     * Package-private so DeleteFansConfirmListener can read it. When it is null, confirm just
     * dismisses.
     */
    OnClickLisenter listener = null;

    private TextView titleText;
    private View cancelButton;
    private Context context;
    private DeleteFansDialog.Builder builder;
    private String title;
    private String avatarUrl;
    private ImageView avatarImage;

    public DeleteFansDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void initView() {
        context = getContext();
        View contentView = View.inflate(context, R.layout.dialog_layout_delete_fans, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 85% of the screen width, so 1080 px gives 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialogWindow.setAttributes(lp);
        cancelButton = findViewById(R.id.txt_cancel);
        titleText = (TextView) findViewById(R.id.txt_title);
        avatarImage = (ImageView) findViewById(R.id.iv_head_portait);
        View confirmButton = findViewById(R.id.txt_confirm);
        confirmButton.setOnClickListener(new DeleteFansConfirmListener(this));
        // Applies any title and avatar that were set before the views existed.
        setTitle(title);
        setAvatar(avatarUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        applyBuilderSettings();
    }

    public void setListener(OnClickLisenter listener) {
        this.listener = listener;
    }

    private void applyBuilderSettings() {
        // Reads builder, so setBuilder must have run before the first show; build() does that.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        cancelButton.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        this.title = title;
        TextView textView = this.titleText;
        // Before onCreate this view is null, so only the saved value changes.
        if (textView == null) {
            return;
        }
        textView.setText(title);
    }

    public void setBuilder(DeleteFansDialog.Builder builder) {
        this.builder = builder;
    }

    public void setAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        ImageView imageView = this.avatarImage;
        if (imageView == null) {
            return;
        }
        // Loads the URL with a circle crop into the avatar view.
        GlideHelper.getGlideRequests(context)
                .load(avatarUrl)
                .circleCrop()
                .into(imageView);
    }
}
