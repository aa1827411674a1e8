/*
 * Shows one remote image at full size and picks the viewer from the image's pixel dimensions,
 * which the caller supplies. Ordinary images go straight into the photo view, with an animated
 * loading indicator. Long images are first drawn in the photo view while a background task fetches
 * the file; on success the task scales the file to this view and swaps to the subsampling view.
 * The blurred variant uses the photo view. The media path wraps the URL twice, first with
 * wrapUrlPlain and then with wrapUrl.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.BlurTransformation;
import com.melnetro.worldtalk.image.GlideHelper;

import java.util.concurrent.Executors;

import app.util.ImageLoadTask;
import app.util.ImageUtils;
import melnetro.basecode.util.Logger;

/**
 * 大图显示器。高度至少为宽度 3 倍的长图使用 SubsamplingScaleImageView 显示，其余图片使用 PhotoView 显示。
 */
public class LongImageViewer extends FrameLayout {

    private SubsamplingScaleImageView scaleView;
    private PhotoView photoView;
    ImageView loadingView;

    public LongImageViewer( @NonNull Context context) {
        this(context, null);
    }

    public LongImageViewer( @NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongImageViewer( @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_long_image_viewer, this);
        scaleView = findViewById(R.id.layout_long_image_viewer_scale_view);
        photoView = findViewById(R.id.layout_long_image_viewer_photo_view);
        loadingView = findViewById(R.id.iv_loading);
    }

    /**
     * Before the first measure both sizes are 0, so the screen's pixel size is used as the scaling
     * target.
     */
    private Rect getViewRect() {
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            return new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public void showMedia(MediaInfo mediaInfo, int width, int height) {
        String url = mediaInfo.url;
        url = ImageUtils.wrapUrlPlain(url);

        if (isLongImage(width, height)) {
            Rect rect = getViewRect();
            loadLongImage(url, rect.width(), rect.height());
        } else {
            loadWithThumbnail(url);
        }
    }

    /**
     * 显示模糊处理后的图片。使用 photo view 显示
     */
    public void showBlurImage(String url){
        url = ImageUtils.wrapUrlPlain(url);
        loadBlurImage(url);
    }

    /**
     * Uses integer division. A 100x299 image gives 2 and counts as normal, while 100x300 gives 3
     * and counts as long. A width of 0 or less is never long.
     */
    private boolean isLongImage(int width, int height) {
        if (width > 0) {
            int high = height / width;
            return high >= 3;
        } else {
            return false;
        }
    }

    private void loadWithThumbnail(String url) {
        // Hiding the scale view matters when this viewer is reused after a long image made it
        // visible.
        scaleView.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);


        loadingView.setVisibility(View.VISIBLE);
        GlideHelper.getGlideRequests(getContext()).load(R.raw.loading).into(loadingView);
        url = ImageUtils.wrapUrl(url);
        // The thumbnail request loads the same URL through plain Glide rather than through
        // GlideHelper.
        RequestBuilder<Drawable> thumbnailBuilder = Glide.with(getContext())
                .load(url);
        GlideHelper.getGlideRequests(getContext()).load(url)
                .addListener(new LongImageLoadListener(LongImageViewer.this))
                .thumbnail(thumbnailBuilder)
                .into(photoView);
    }

    /**
     * This path shows no loading indicator, and the scale view is hidden so that only the blurred
     * photo view is visible.
     */
    private void loadBlurImage(String url) {
        scaleView.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);
        GlideHelper.getGlideRequests(getContext()).load(url).transform(new BlurTransformation(25,20)).into(photoView);
    }


    private void loadLongImage(String url, int targetWidth, int targetHeight) {
        url = ImageUtils.wrapUrl(url);
        // The photo view gets the image first, so something is on screen while the task downloads
        // the file for subsampling.
        GlideHelper.getGlideRequests(getContext()).load(url).into(photoView);
        loadingView.setVisibility(View.VISIBLE);
        GlideHelper.getGlideRequests(getContext()).load(R.raw.loading).into(loadingView);
        new ImageLoadTask((success, result) -> {
            loadingView.setVisibility(View.GONE);
            if (success) {
                // The scale comes from the target rectangle and the downloaded result. The state
                // centres on source point (0,0) with orientation 0.
                float scale = ImageLoadTask.getScaleForBitmap(targetWidth, targetHeight, result);
                ImageViewState state = new ImageViewState(scale, new PointF(0, 0), 0);
                scaleView.setImage(ImageSource.uri(result), state);
                scaleView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.INVISIBLE);
            } else {
                Logger.log("LongImageViewer", result);
            }
        }).executeOnExecutor(Executors.newCachedThreadPool(), url);
    }

}
