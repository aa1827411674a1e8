/*
 * A dialog that hosts the slide puzzle. Its Builder collects three image byte arrays, the block's
 * vertical fraction, the cancel flag and the listeners, and build hands the builder to a new
 * dialog. onCreate inflates the layout and decodes the bytes into bitmaps for the drag view, then
 * wires the close, refresh and drag-progress handlers. Callers react to the reported progress with
 * showSuccess, which dismisses the dialog after one second, or showFail, which reloads the same
 * images after the drag view resets. showVerifyInfo and updateVerifyInfo replace the stored images
 * with new verification data.
 */
package com.melnetro.worldtalk.widget.verify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.ImageUtils;

public class ImageVerifyDialog extends Dialog
{

    private DragImageView dragView;

    /**
     * Package-visible so that DragRelayListener can reach its drag listener. It is set by
     * Builder.build, and onCreate and every handler read it, so a dialog made with the plain
     * constructor needs setBuilder before it is shown.
     */
    Builder builder;
    private Context context;

    private ImageView closeView;
    private ImageView refreshView;

    public ImageVerifyDialog(@NonNull Context context)
    {
        super(context, R.style.SelectEducationDialog);
    }

    /**
     * 设置 dialog 监听事件
     */
    private void bindListeners()
    {
        // One flag controls both back-key cancel and outside-touch cancel; initViews also hides
        // the close icon when the flag is false.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        // Drag progress is passed on rather than judged here, so the caller decides between
        // success and failure.
        dragView.setDragListenner(new DragRelayListener(this));
        closeView.setOnClickListener(v -> dismiss());
        // Refresh only notifies the listener; new images appear when the caller passes them to
        // showVerifyInfo.
        refreshView.setOnClickListener(v -> {
            if (builder.refreshListener != null)
            {
                builder.refreshListener.onRefresh();
            }
        });
    }

    private void initViews()
    {
        context = getContext();
        View view = View.inflate(context, R.layout.dialog_verify_image, null);
        setContentView(view);
        dragView = view.findViewById(R.id.drag_image);
        closeView = view.findViewById(R.id.image_cross);
        refreshView = view.findViewById(R.id.image_refresh);
        if (!builder.cancelable) {
            closeView.setVisibility(View.GONE);
        }
        // Images are set only when all three byte arrays are present; otherwise the drag view
        // stays empty until showVerifyInfo.
        if (builder.cutoutImage!=null
                && builder.originImage!=null
                && builder.shadeImage!=null) {
            Bitmap cutoutImage =  ImageUtils.decodeBytes(builder.cutoutImage);

            Bitmap originImage =  ImageUtils.decodeBytes(builder.originImage);

            Bitmap shadeImage =  ImageUtils.decodeBytes(builder.shadeImage);
            // The argument order matters: shade is the cover background, cutout is the movable
            // block and origin is the success image.
            dragView.setImages(shadeImage, cutoutImage, originImage, builder.y);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The views must exist before bindListeners attaches handlers to them.
        initViews();
        bindListeners();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    public void setBuilder(Builder builder)
    {
        this.builder = builder;
    }

    public static class Builder
    {

        Context context;

        DragListener dragListener;

        boolean cancelable;

        /**
         * Encoded image bytes, decoded with ImageUtils.decodeBytes each time the images are shown.
         */
        byte[] cutoutImage, originImage;

        byte[] shadeImage;

        /**
         * The block's top offset as a fraction of the content height.
         */
        float y;

        private OnRefreshClick refreshListener;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder setShadeImage(byte[] shadeImage)
        {
            this.shadeImage = shadeImage;
            return this;
        }

        public Builder setDragListener(DragListener dragListener)
        {
            this.dragListener = dragListener;
            return this;
        }

        public Builder setOriginImage(byte[] originImage)
        {
            this.originImage = originImage;
            return this;
        }

        public Builder setRefreshListener(OnRefreshClick refreshListener)
        {
            this.refreshListener = refreshListener;
            return this;
        }

        /**
         * Same as setCancelable23.
         */
        public Builder setCancelable(boolean cancelable) {
            return setCancelable23(cancelable);
        }

        public Builder setCancelable23(boolean cancelable)
        {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCutoutImage(byte[] cutoutImage)
        {
            this.cutoutImage = cutoutImage;
            return this;
        }

        public Builder setY(float y)
        {
            this.y = y;
            return this;
        }


        public ImageVerifyDialog build()
        {
            // The dialog keeps this builder itself, not a copy, so later setter calls are seen by
            // handlers that read it at event time, such as refresh and drag progress.
            ImageVerifyDialog dialog = new ImageVerifyDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface DragListener
    {
        void onProgress(float progress);
    }

    /**
     * 刷新验证码
     */
    public interface OnRefreshClick
    {
        void onRefresh();
    }

    /**
     * 验证成功
     */
    public void showSuccess()
    {
        // dismiss is posted on the main looper one second later, so the success image stays
        // visible for a moment.
        dragView.showSuccess();
        new Handler(Looper.getMainLooper()).postDelayed(() -> dismiss(), 1000);
    }

    /**
     * 验证失败
     */
    public void showFail()
    {
        dragView.showFail();
        // getHandler returns a handler only while the view is attached. The 900 ms delay matches
        // the reset's 500 ms start delay plus its 400 ms run, and then the images are decoded
        // again from the builder's bytes and reapplied.
        dragView.getHandler().postDelayed(() -> {
            Bitmap cutoutImage =  ImageUtils.decodeBytes(builder.cutoutImage);
            Bitmap originImage =  ImageUtils.decodeBytes(builder.originImage);
            Bitmap shadeImage =  ImageUtils.decodeBytes(builder.shadeImage);
            dragView.setImages(shadeImage, cutoutImage, originImage, builder.y);
        }, 900);
    }

    /**
     * 显示验证码图片
     */
    public void showVerifyInfo(ImageVerifyInfo imageVerifyInfo)
    {
        // The builder fields are overwritten first, so a later showFail reload uses these images.
        builder.cutoutImage = imageVerifyInfo.cutoutImage;
        builder.shadeImage = imageVerifyInfo.shadeImage;
        builder.originImage = imageVerifyInfo.originImage;
        builder.y = Float.valueOf(imageVerifyInfo.y);
            Bitmap cutoutImage = ImageUtils.decodeBytes(builder.cutoutImage);
            Bitmap originImage = ImageUtils.decodeBytes(builder.originImage);
            Bitmap shadeImage = ImageUtils.decodeBytes(builder.shadeImage);
        dragView.setImages(shadeImage, cutoutImage, originImage, builder.y);
    }

    /**
     * Stores the new data without touching the views; it is shown on the next showFail reload or
     * in onCreate.
     */
    public void updateVerifyInfo(ImageVerifyInfo imageVerifyInfo) {
        builder.cutoutImage = imageVerifyInfo.cutoutImage;
        builder.shadeImage = imageVerifyInfo.shadeImage;
        builder.originImage = imageVerifyInfo.originImage;
        builder.y = Float.valueOf(imageVerifyInfo.y);
    }
}
