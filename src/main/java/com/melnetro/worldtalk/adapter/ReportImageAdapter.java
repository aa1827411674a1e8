/*
 * Binds report image slots. Any entry equal to ADD_IMAGE_TAG is the add button, and every other
 * entry is an image source that Glide loads with a center crop.
 */
package com.melnetro.worldtalk.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import java.util.List;

public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final String ADD_IMAGE_TAG = "image.add";

    public ReportImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_item_report_image);
        ImageView delete = helper.getView(R.id.iv_item_report_delete);
        // Taps on the delete icon reach the adapter's item-child click listener for every row. On
        // the add slot the icon is INVISIBLE rather than GONE, so it still takes up its layout
        // space.
        helper.addOnClickListener(R.id.iv_item_report_delete);
        if (ADD_IMAGE_TAG.equals(item)) {
            delete.setVisibility(View.INVISIBLE);
            image.setImageResource(R.mipmap.ic_publish_add);
        } else {
            delete.setVisibility(View.VISIBLE);
            GlideHelper.getGlideRequests(mContext).load(item).centerCrop().into(image);
        }
    }
}
