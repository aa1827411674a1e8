/*
 * Shows a promotional dialog with a remote wheel image. Tapping the image dismisses the dialog and
 * notifies an optional callback, while the close button only dismisses. Create the dialog through
 * Builder so the builder is set before onCreate, which reads its cancelable flag. The image URL
 * may be set before or after creation: setImageUrl stores it but loads only once the image view
 * exists, and initViews replays the stored URL.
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
import com.melnetro.worldtalk.huawei.R;

public class SpinWheelDialog extends Dialog {
    private Context context;
    private Builder builder;
    private ImageView closeButton;
    ImageView goWheelButton;
    /**
     * Optional; while null, tapping the wheel image only dismisses the dialog.
     */
    OnClickLisenter clickListener =null;

    public void setClickListener(OnClickLisenter clickListener) {
        this.clickListener = clickListener;
    }

    private String imageUrl;

    public SpinWheelDialog(@NonNull Context context) {
        super(context,R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
    }

    private void initViews() {
        context = getContext();
        setContentView(View.inflate(context, R.layout.dialog_layout_circle_zhuanpan,null));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window width is 85% of the screen, e.g. 1080 px gives 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setAttributes(lp);
        closeButton = findViewById(R.id.iv_close_circle_dialog);
        goWheelButton =findViewById(R.id.iv_go_to_zhuangpan);
        setImageUrl(imageUrl);
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl=imageUrl;
        // Before onCreate the view is null, so only the URL is kept; an empty URL loads nothing.
        if (!TextUtils.isEmpty(imageUrl) && goWheelButton !=null)
            Glide.with(getContext())
                    .asBitmap()
                    .load(imageUrl).into(new BitmapTarget(this));
    }

    private void setListeners() {
        // One flag controls both back-key and outside-touch cancelling.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        closeButton.setOnClickListener(view -> dismiss());
        goWheelButton.setOnClickListener(new DismissClickListener(this));
    }

    public void setBuilder(Builder builder){
        this.builder = builder;
    }

    public static class Builder{
        Context context;
        boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public SpinWheelDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SpinWheelDialog create() {
            SpinWheelDialog dialog = new SpinWheelDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnClickLisenter{
        void onClick();
    }

}
