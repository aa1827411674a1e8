package com.melnetro.worldtalk.adapter.circle;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.O;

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

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.io.File;
import java.util.List;

import n.c.a.e_2;

/**
 * Binds one image. Tall images go to a SubsamplingScaleImageView fed from a downloaded file; all
 * others load straight into the photo view.
 */
public class ImageAdapter extends l_2<ImageInfo, q_2> {

    private boolean largeList;

    public ImageAdapter(int layoutResId, @O @e_2 List<ImageInfo> data) {
        super(layoutResId, data);
        // More than five items counts as a large list, and a null list does not.
        largeList = data != null && data.size() > 5;
    }

    @Override
    protected void a(q_2 holder, ImageInfo imageInfo) {
        RoundPhotoView photoView = holder.a(R.id.photo_view_image_splash);

        photoView.setZoomable(false);
        // Example: an image 3000 high and 1000 wide gives a ratio of 3 and takes the subsampling
        // path.
        float ratio = imageInfo.getHeight() / imageInfo.getWidth();
        // very tall images go to the tiled subsampling view
        if (ratio >= 3 && !largeList) {
            photoView.setVisibility(View.INVISIBLE);
            SubsamplingScaleImageView imageView = holder.a(R.id.scale_image_view);
            imageView.setZoomEnabled(false);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(H)
                    .downloadOnly()
                    .load(imageInfo.getUrl())
                    .addListener(new LongImageLoadListener(this, imageInfo, imageView))
                    .into(new ImageTarget(this));
        } else {
            String picture = imageInfo.getUrl();
            ImageUtils.wrapUrlPlain(picture);
            photoView.setVisibility(View.VISIBLE);
            // In large lists the subsampling view is left as it is, and tall images there also use
            // the photo view.
            if (!largeList) {
                SubsamplingScaleImageView imageView = holder.a(R.id.scale_image_view);
                imageView.setVisibility(View.INVISIBLE);
            }
            GlideHelper.with(H)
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
        // Orientation follows the file's EXIF tag.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        ImageSource source = ImageSource.uri(Uri.fromFile(new File(imagePath)));
        Log.e("----------------", "--------------" + imagePath);
        // BMP files are handed to the view with tiling disabled.
        if (ImageUtil.isBmpImageWithMime(imagePath)) {
            source.tilingDisabled();
        }
        imageView.setImage(source);
        // The event listener is attached after setImage and only logs.
        imageView.setOnImageEventListener(new SubsamplingEventListener(this));
    }

    void showLoadError(SubsamplingScaleImageView imageView, GlideException e) {
    }
}
