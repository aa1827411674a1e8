/*
 * Shows a list of locale strings as country rows, each with a circular flag image and the locale
 * text.
 */
package com.melnetro.worldtalk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;

import app.util.RegionUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

public class FootPrintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Loaded on first bind from the view's context and then reused for every later row.
     */
    private ArrayList<Region> regions;

    public FootPrintAdapter(@Nullable List<String> data) {
        super(R.layout.item_foot_print, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String locale) {
        ImageView ivFlag = (ImageView) helper.getView(R.id.iv_flag);
        if (regions == null) {
            regions = RegionUtil.getCountryRegions(ivFlag.getContext());
        }
        Logger.d("FootPrintAdapter--", locale);
        // The locale string is matched against the cached regions. The region's flag value is
        // loaded as an Integer, so Glide treats it as a resource id.
        final Region region = RegionUtil.findRegionByLocale(regions, locale);
        Glide.with(ivFlag.getContext())
                .load(Integer.valueOf(region.getFlag()))
                .circleCrop()
                .into(ivFlag);
        ((TextView) helper.getView(R.id.tv_country)).setText(locale);
    }
}
