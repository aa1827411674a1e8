/*
 * Binds ImageInfo items to image cells, choosing one of two views per item. Tall images in small
 * lists are downloaded as files through LongImageLoadListener and its follow-up listeners, which
 * all end in loadFile and the subsampling view. Every other image loads straight into the photo
 * view through GlideHelper.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.luck.picture.lib.photoview.RoundPhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.yalantis.ucrop.util.ImageUtil;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;


public class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    private boolean largeList;

    public ImageAdapter(int layoutResId, @Nullable List<ImageInfo> data) {
        super(layoutResId, data);
        // More than 5 initial items, for example 6, makes this true. It is set only once, and in a
        // large list the subsampling view is never used.
        largeList = data != null && data.size() > 5;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageInfo imageInfo) {
        RoundPhotoView photoView = holder.getView(R.id.photo_view_image_splash);

        photoView.setZoomable(false);
        // Height divided by width: an image 3000 high and 1000 wide gives 3 and takes the tall
        // path.
        float ratio = imageInfo.getHeight() / imageInfo.getWidth();
        // very tall images go to the tiled subsampling view
        if (ratio >= 3 && !largeList) {
            // INVISIBLE rather than GONE, so the photo view keeps its layout space.
            photoView.setVisibility(View.INVISIBLE);
            SubsamplingScaleImageView imageView = holder.getView(R.id.scale_image_view);
            imageView.setZoomEnabled(false);
            imageView.setVisibility(View.VISIBLE);
            // downloadOnly yields a File, because showImage gives the subsampling view a file uri.
            // The listener returns true, so ImageTarget never receives the file.
            Glide.with(mContext)
                    .downloadOnly()
                    .load(imageInfo.getUrl())
                    .addListener(new LongImageLoadListener(this, imageInfo, imageView))
                    .into(new ImageTarget(this));
        } else {
            String picture = imageInfo.getUrl();
            // Only this path applies wrapUrlPlain; the tall path downloads the raw url.
            picture = ImageUtils.wrapUrlPlain(picture);
            photoView.setVisibility(View.VISIBLE);
            if (!largeList) {
                // A recycled holder may still be showing the subsampling view from a tall item, so
                // small lists hide it here.
                SubsamplingScaleImageView imageView = holder.getView(R.id.scale_image_view);
                imageView.setVisibility(View.INVISIBLE);
            }
            GlideHelper.with(mContext)
                    .load(picture)
                    .addListener(new DrawableLoadListener(this))
                    .into(photoView);
        }
    }

    void loadFile(File resource, SubsamplingScaleImageView imageView) {
        showImage(resource.getAbsolutePath(), imageView);
    }

    private void showImage(String imagePath, SubsamplingScaleImageView imageView) {

        imageView.setVisibility(View.VISIBLE);
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        ImageSource source = ImageSource.uri(Uri.fromFile(new File(imagePath)));
        Log.e("----------------", "--------------" + imagePath);
        // BMP files are decoded whole, without tiling.
        if (ImageUtil.isBmpImageWithMime(imagePath)) {
            source.tilingDisabled();
        }
        imageView.setImage(source);
        imageView.setOnImageEventListener(new SubsamplingEventListener(this));
    }

    void showLoadError(SubsamplingScaleImageView imageView, GlideException e) {
    }
}
