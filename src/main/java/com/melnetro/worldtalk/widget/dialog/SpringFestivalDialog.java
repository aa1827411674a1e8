/*
 * Shows a promotional dialog at full screen width with a close control and a clickable image,
 * wheelView. initView first loads a fixed file under GlobalConfig.COS_BASE_URL into wheelView
 * through GlideHelper. If Builder.imageUrl is non-empty, it also loads that URL as a bitmap, which
 * SpringFestivalBitmapTarget and BitmapFitRunnable set on wheelView along with a matching height.
 * Builder supplies imageUrl and cancelable and must be attached before showing, since onCreate
 * reads it. wheelView and clickListener are package-visible so the helper classes can reach them.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.apollo.GlobalConfig;

public class SpringFestivalDialog extends Dialog {

    private Context context;

    private Builder builder;

    private ImageView closeView;

    ImageView wheelView;

    private View contentView;

    private Handler handler = new Handler();

    /**
     * Package-visible so CloseClickListener can call onClick; while null, neither callback fires.
     */
    OnClickLisenter clickListener = null;

    public SpringFestivalDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListeners();
    }

    private void initView() {
        context = getContext();
        contentView = View.inflate(context, R.layout.dialog_layout_spring_festival, null);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A factor of 1.0 makes the window exactly the screen width, e.g. 1080 px.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0F);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogAnimation);

        closeView = findViewById(R.id.iv_close_circle_dialog);
        wheelView = findViewById(R.id.iv_go_to_zhuangpan);

        GlideHelper.getGlideRequests(context).load(GlobalConfig.COS_BASE_URL + "spring_festival_bg.png").into(wheelView);
        loadImage(builder.imageUrl);
    }

    public void setClickListener(OnClickLisenter clickListener) {
        this.clickListener = clickListener;
    }

    private void loadImage(String url) {
        // A null or empty URL skips this load, so wheelView shows only the first request's image.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).asBitmap().load(url).into(new SpringFestivalBitmapTarget(this));
        }
    }


    private void setListeners() {
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        // Close reports the content view's measured height before dismissing and never calls
        // onClick.
        closeView.setOnClickListener(view -> {
                    if (clickListener != null) {
                        clickListener.onHeightMeasured(contentView.getMeasuredHeight());
                    }
                    dismiss();
                }
        );
        // Tapping the image dismisses and calls onClick instead, so the two controls fire
        // different callbacks.
        wheelView.setOnClickListener(new CloseClickListener(this));
    }

    public static class Builder {
        Context context;
        boolean cancelable;
        String imageUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SpringFestivalDialog create() {
            SpringFestivalDialog dialog = new SpringFestivalDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }
    public interface OnClickLisenter{
        void onHeightMeasured(int height);
        void onClick();
    }
}
