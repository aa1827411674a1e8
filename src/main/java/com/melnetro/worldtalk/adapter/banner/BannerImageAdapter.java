/*
 * Feeds a banner carousel. onCreateHolder builds a bare full-size ImageView for each page, and
 * onBindView loads that item's URL into it through Glide.
 */
package com.melnetro.worldtalk.adapter.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.image.GlideHelper;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<ImageInfo, ImageViewHolder> {
    public BannerImageAdapter(List<ImageInfo> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageViewHolder holder, ImageInfo data, int position, int size) {
        GlideHelper.getGlideRequests(holder.imageView.getContext())
                .load(data.getUrl())
                .into(holder.imageView);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ImageView is the holder's entire item view, which ImageViewHolder relies on when it
        // casts the view.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        //通过裁剪实现全屏
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

}
