package com.melnetro.worldtalk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;

import app.util.RegionUtil;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * List of visited places, each shown as a country flag and a locale string.
 */
public class FootPrintAdapter extends l_2<String, q_2> {

    private ArrayList<Region> regions;

    public FootPrintAdapter(@Nullable List<String> data) {
        super(R.layout.item_foot_print, data);
    }

    @Override
    protected void a(q_2 helper, String locale) {
        ImageView ivFlag = (ImageView) helper.a(R.id.iv_flag);
        if (regions == null) {
            // Regions are loaded once, using the first bound view's context, and reused for later
            // rows.
            regions = RegionUtil.getCountryRegions(ivFlag.getContext());
        }
        Logger.d("FootPrintAdapter--", locale);
        final Region region = RegionUtil.findRegionByLocale(regions, locale);
        Glide.with(ivFlag.getContext())
                .load(Integer.valueOf(region.getFlag()))
                .circleCrop()
                .into(ivFlag);
        ((TextView) helper.a(R.id.tv_country)).setText(locale);
    }
}
