/*
 * Shows a mixed list of text rows and image rows. Image rows are downloaded by Glide as files and
 * shown in a zoom-disabled SubsamplingScaleImageView. A failed download goes to
 * FirstFallbackListener, which can start up to two more attempts through the Second and Third
 * listeners. Whichever attempt succeeds calls back into loadFile, which hands the local file path
 * to loadImage.
 */
package com.melnetro.worldtalk.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.yalantis.ucrop.util.ImageUtil;
import com.melnetro.worldtalk.data.BecomeChatterBean;
import com.melnetro.worldtalk.huawei.R;

import java.io.File;
import java.util.List;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BecomeChatterAdapter extends BaseMultiItemQuickAdapter<BecomeChatterBean, BaseViewHolder> {


    public BecomeChatterAdapter(List<BecomeChatterBean> data) {
        super(data);

        // item type 0: text, item type 1: image
        addItemType(0, R.layout.item_become_chatter_text_layout);
        addItemType(1, R.layout.new_layout_image_scan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BecomeChatterBean item) {

        // Type 0 rows use getCount as body text next to the title; every other type is treated as
        // an image row whose getCount holds the image URL.
        if (item.getItemType() == 0) {

                helper
                        .setText(R.id.textView,item.getCount())
                        .setText(R.id.titleView,item.title);

        } else {


                SubsamplingScaleImageView mSubsamplingScaleImageView = (SubsamplingScaleImageView) helper.getView(R.id.scale_image_view);
                mSubsamplingScaleImageView.setZoomEnabled(false);
                mSubsamplingScaleImageView.setVisibility(View.VISIBLE);

                String url = item.getCount();

                // downloadOnly fetches the file rather than a bitmap. The listener's
                // onResourceReady returns true, so the file reaches the view through loadFile
                // rather than through the target.
                Glide
                        .with(mContext)
                        .downloadOnly()
                        .load(url)
                        .addListener(new FirstFallbackListener(this, item, mSubsamplingScaleImageView))
                        .into(new ImageLoadTarget(this));
        }
    }

    /**
     * Shared entry point for every successful attempt in the retry chain; it turns the downloaded
     * file into a path for loadImage.
     */
    void loadFile(File resource, SubsamplingScaleImageView mSubsamplingScaleImageView){

        String imageUrl = resource.getAbsolutePath();
        loadImage(imageUrl, mSubsamplingScaleImageView);
    }

    private void loadImage( String imageUrl, SubsamplingScaleImageView mSubsamplingScaleImageView){
        mSubsamplingScaleImageView.setVisibility(View.VISIBLE);

        int sourceDegree = -1;
        mSubsamplingScaleImageView.setOrientation(sourceDegree);
        // The image is read back from the local file by its absolute path, wrapped as a file URI.
        ImageSource imageSource = ImageSource.uri(Uri.fromFile(new File(imageUrl)));
        Log.e("----------------", "--------------"+ imageUrl);
        // Tiling is turned off for BMP files, so such an image is decoded whole instead of in
        // tiles.
        if (ImageUtil.isBmpImageWithMime(imageUrl)) {
            imageSource.tilingDisabled();
        }

        mSubsamplingScaleImageView.setImage(imageSource);
        // The listener set here only logs load and error events.
        mSubsamplingScaleImageView.setOnImageEventListener(new ImageEventLogger(this));
    }

    /** The context the rows were created with, for the image fallback loads. */
    Context getContext() {
        return mContext;
    }
}
