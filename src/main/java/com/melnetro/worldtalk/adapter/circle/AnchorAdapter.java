package com.melnetro.worldtalk.adapter.circle;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;

import app.util.DensityUtils;
import app.util.ImageUtils;
import app.util.RegionUtil;
import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class AnchorAdapter extends l_2<AnchorInfo, q_2> {

    private ArrayList<Region> regions;


    public AnchorAdapter(@Nullable List<AnchorInfo> data) {
        super(R.layout.rv_item_auchor_user,data);
    }

    @Override
    protected void a(q_2 baseViewHolder, AnchorInfo item) {
        ImageView iv_heard_portait = (ImageView) baseViewHolder.a(R.id.iv_heard_portait);

        RoundedCornersTransformation roundedCornersBottomLeft = new RoundedCornersTransformation(DensityUtils.dp2px(iv_heard_portait.getContext(), 5.0F), 0, RoundedCornersTransformation.CornerType.BOTTOM);

        RoundedCornersTransformation roundedCornersBottomRight = new RoundedCornersTransformation(DensityUtils.dp2px(iv_heard_portait.getContext(), 5.0F), 0, RoundedCornersTransformation.CornerType.TOP);
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation(new CenterCrop(), roundedCornersBottomLeft, roundedCornersBottomRight);

        String headPortrait = item.getHeadPortrait();
        ImageUtils.wrapUrl(headPortrait);
        Glide.with(iv_heard_portait.getContext()).load(headPortrait).apply(RequestOptions.bitmapTransform(multiTransformation)).into(iv_heard_portait);

        baseViewHolder.a(R.id.tv_nickname,item.getName());


        if (regions == null) {
            regions = RegionUtil.getCountryRegions(iv_heard_portait.getContext());
        }

        Region region = RegionUtil.findRegionByLocale(regions, item.getCountry());
        ImageView iv_flag = (ImageView) baseViewHolder.a(R.id.iv_flag);
        //国家图片赋值
        Glide.with(iv_heard_portait.getContext()).load(region.getFlag()).circleCrop().into(iv_flag);

        TextView textView=baseViewHolder.a(R.id.tv_country);
        textView.setText(item.getCountry());

    }



}
