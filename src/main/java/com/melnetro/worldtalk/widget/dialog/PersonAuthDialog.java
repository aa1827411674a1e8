/*
 * Bottom sheet showing the current user's avatar and identity-verification state, with a close
 * icon, an avatar area and a go-verify button. onCreate inflates the layout and sizes the window
 * to full width at the bottom. It then loads the avatar from the app's user info, sets the status
 * views and wires clicks. The status also sets canUpload, which gates the avatar callback. All
 * three clicks land in one onClick that switches on the view id and forwards to the builder's
 * listeners.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.Logger;

public class PersonAuthDialog extends Dialog implements View.OnClickListener {

    public interface OnGoAuthClickListener {
        void onClick(View view);
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(ImageView avatarImage, ImageView cameraImage);
    }

    public static class Builder {
        Context context;

        boolean cancelable; //点击外面、返回按钮 是否取消
        /**
         * Receives the go-verify text view when it is tapped.
         */
        OnGoAuthClickListener goAuthListener;
        /**
         * Receives the avatar and camera image views so the caller can update them. It is called
         * only while uploads are allowed.
         */
        OnAvatarClickListener avatarListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGoAuthListener(OnGoAuthClickListener listener) {
            this.goAuthListener = listener;
            return this;
        }

        public Builder setAvatarListener(OnAvatarClickListener listener) {
            this.avatarListener = listener;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PersonAuthDialog build() {
            PersonAuthDialog dialog = new PersonAuthDialog(this.context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    private Context context;
    private Builder builder;
    private View rootView;
    private ImageView closeImage;
    private ImageView avatarImage;
    private ImageView cameraImage;
    private TextView goAuthText;
    private TextView authTipsText;
    private TextView authStatusText;
    /**
     * Set by updateAuthStatus. It stays false for any status that method does not match.
     */
    private boolean canUpload;

    public PersonAuthDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }


    /**
     * Reads builder, so the dialog must come from build() before showing, because setBuilder is
     * private.
     */
    private void setupListeners() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);

        closeImage.setOnClickListener(this::onClick);
        // The avatar container, not the image itself, takes the tap.
        rootView.findViewById(R.id.cl_avatar).setOnClickListener(this::onClick); //上传头像
        rootView.findViewById(R.id.text_go_auth).setOnClickListener(this::onClick); //去认证
    }

    private void initView() {
        context = getContext();
        rootView = View.inflate(context, R.layout.dialog_person_auth, null);
        setContentView(rootView);
        closeImage = findViewById(R.id.image_cross);
        avatarImage = findViewById(R.id.image_avatar);
        cameraImage = findViewById(R.id.image_camera);
        goAuthText = findViewById(R.id.text_go_auth);
        authTipsText = findViewById(R.id.text_auth_tips);
        authStatusText = findViewById(R.id.text_auth_status);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A factor of 1.0 gives the full screen width, e.g. 1080 px stays 1080 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0f);//全屏
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // The avatar URL comes from the app-wide user info and is loaded with a circle crop.
        Glide.with(context).load(MyApp.getInstance().getUserInfo().getHeadPortrait()).transform(new CircleCrop()).into(avatarImage);
        updateAuthStatus();
    }

    @Override
    public void onClick(View v) {
        // Clicks on views with any other id are ignored.
        switch (v.getId()) {
            case R.id.image_cross:  //x
                dismiss();
                break;
            case R.id.cl_avatar: // 上传头像
                // With no listener, or while uploads are blocked, the tap does nothing.
                if (builder.avatarListener != null && canUpload) {
                    builder.avatarListener.onAvatarClick(avatarImage, cameraImage);
                }
                break;
            case R.id.text_go_auth: //去认证
                if (builder.goAuthListener != null) {
                    builder.goAuthListener.onClick(goAuthText);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupListeners();
    }

    private void updateAuthStatus() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        Logger.log("--", "认证状态：" + userInfo.getIdentStatus());
        // Status 0 or 5 shows the tips and go-verify button and hides the status text. It also
        // allows avatar upload and shows the camera icon.
        if (userInfo.getIdentStatus() == 0 || userInfo.getIdentStatus() == 5) {
            authTipsText.setVisibility(View.VISIBLE);
            // The tip starts with "* ", and the span colors only index 0, the asterisk, in a fixed
            // color.
            String tips = "* " + context.getString(R.string.person_auth_result_tips);
            SpannableString ssb = new SpannableString(tips);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F92424"));
            ssb.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            authTipsText.setText(ssb);
            goAuthText.setVisibility(View.VISIBLE);
            authStatusText.setVisibility(View.GONE);
            canUpload = true;
            cameraImage.setVisibility(View.VISIBLE);
        } else if (userInfo.getIdentStatus() == 1 || userInfo.getIdentStatus() == 3) {
            authTipsText.setVisibility(View.GONE);
            goAuthText.setVisibility(View.GONE);
            authStatusText.setVisibility(View.VISIBLE);
            authStatusText.setText(R.string.person_auth_state_authing);
            canUpload = false;
            cameraImage.setVisibility(View.GONE);
        } else if (userInfo.getIdentStatus() == 2) { //已认证不能上传
            authTipsText.setVisibility(View.GONE);
            goAuthText.setVisibility(View.GONE);
            authStatusText.setVisibility(View.VISIBLE);
            authStatusText.setText(R.string.person_auth_state_authed);
            canUpload = false;
            cameraImage.setVisibility(View.GONE);
        }
    }

    /**
     * Private, yet Builder.build() can call it because Builder is a nested class.
     */
    private void setBuilder(Builder builder) {
        this.builder = builder;
    }


    /**
     * Uses context, which initView assigns, so call this only after the dialog has been created.
     */
    public void setAvatar(String url) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(avatarImage);
    }
}
