/*
 * A dialog that explains an account ban and its appeal state, with a text button on the left and
 * an image button on the right whose actions come from the nested Builder. onCreate inflates the
 * layout and fills the texts from the builder's BannedInfo. It picks labels and visibility from
 * appealStatus and the ban count stored in AppSettings, then wires the buttons. The left button
 * forwards to the right listener in the two cases where initViews labels it with the ensure
 * string. Neither button dismisses the dialog; each listener receives the dialog and can do so.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannedInfo;
import com.melnetro.worldtalk.huawei.R;

public class BanTipsDialog extends Dialog {

    private Context context;
    private Builder builder;

    private TextView banDesText;
    private TextView banStateText;
    private TextView leftButton;
    private ImageView rightButton;

    public BanTipsDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    private void bindListeners() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        leftButton.setOnClickListener(v -> {
            // Status 1, or status 3 after at least two bans, sends a left tap to the right
            // listener. Example: status 3 with a ban count of 1 calls the left listener instead.
            // The count is read again at tap time, so it can differ from the one used to set the
            // texts.
            if (builder.bannedInfo != null && (builder.bannedInfo.appealStatus == 1 || (AppSettings.getBanCount() >= 2 && builder.bannedInfo.appealStatus == 3))) {
                if (builder.rightClickListener != null) {
                    builder.rightClickListener.onClick(BanTipsDialog.this);
                }
            } else {
                if (builder.leftClickListener != null) {
                    builder.leftClickListener.onClick(BanTipsDialog.this);
                }
            }
        });
        // The right button always uses the right listener, with no status check.
        rightButton.setOnClickListener(v -> {
            if (builder.rightClickListener != null) {
                builder.rightClickListener.onClick(BanTipsDialog.this);
            }
        });
    }

    private void initViews() {
        context = getContext();
        View contentView = View.inflate(context, R.layout.dialog_ban_tips, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is 90% of the screen width, e.g. 972 px on a 1080 px display.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
        dialogWindow.setAttributes(lp);
        banDesText = contentView.findViewById(R.id.text_ban_des);
        banStateText = contentView.findViewById(R.id.text_ban_state);
        leftButton = contentView.findViewById(R.id.button_left);
        rightButton = contentView.findViewById(R.id.button_right);
        // Without BannedInfo the views keep the layout's defaults, though bindListeners still
        // wires the buttons.
        if (builder.bannedInfo == null) {
            return;
        }
        String reason = builder.bannedInfo.translateReason;
        // Only when no translated reason is present is one built from string resources, each
        // formatted with the access token.
        if (TextUtils.isEmpty(reason)) {
            // An end time of 0 or 99 is treated as a permanent ban.
            boolean isPermanent = builder.bannedInfo.prohibitionEndTime == 0 || builder.bannedInfo.prohibitionEndTime == 99;
            if (isPermanent) {
                reason = getContext().getString(R.string.banned_state_permanent, MyApp.getInstance().getAccessToken());
            } else {
                reason = getContext().getString(R.string.banned_ban_tips, MyApp.getInstance().getAccessToken(), reason);
            }
        }
        int banCount = AppSettings.getBanCount();
        // Any status other than 1, 3 or 4 leaves every view as the layout defines it, apart from
        // the override below.
        switch (builder.bannedInfo.appealStatus) {
            case 1:
                banDesText.setText(reason);
                banStateText.setText(getContext().getString(R.string.banned_ban_processing));
                banDesText.setVisibility(View.VISIBLE);
                leftButton.setText(getContext().getString(R.string.ensure));
                leftButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                banDesText.setText(reason);
                banStateText.setText(getContext().getString(R.string.banned_ban_not_processed));
                banDesText.setVisibility(View.VISIBLE);
                // Status 3 leaves the left button's visibility as the layout sets it.
                leftButton.setText(getContext().getString(R.string.banned_ban_state));
                break;
            // Status 4 shows the reason in the state line and hides the description line.
            case 4:
                banDesText.setVisibility(View.GONE);
                banStateText.setText(reason);
                leftButton.setVisibility(View.VISIBLE);
                break;
        }
        // This replaces the case 3 setup above: only the reason, in the state line, with the right
        // button hidden and the left button labeled with the ensure string. Example: count 2 with
        // status 3 takes this path, while count 1 keeps the case 3 labels.
        if (banCount >= 2 && builder.bannedInfo.appealStatus == 3) {
            banDesText.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            banStateText.setText(reason);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(getContext().getString(R.string.ensure));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {

        Context context;
        /**
         * Defaults to false, so unless it is set the dialog ignores back presses and outside
         * touches.
         */
        boolean cancelable;
        OnButtonLeftClickListener leftClickListener;
        OnButtonRightClickListener rightClickListener;
        BannedInfo bannedInfo;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setLeftClickListener(OnButtonLeftClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(OnButtonRightClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setBannedInfo(BannedInfo bannedInfo) {
            this.bannedInfo = bannedInfo;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BanTipsDialog build() {
            BanTipsDialog dialog = new BanTipsDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnButtonLeftClickListener {
        void onClick(Dialog dialog);
    }

    public interface OnButtonRightClickListener {
        void onClick(Dialog dialog);
    }

}
