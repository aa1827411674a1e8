/*
 * Binds recommended-anchor cards in a horizontal list, each showing the avatar, the name, a
 * country flag and the country value. The avatar goes through Glide with a center crop followed by
 * two rounded-corner transforms. The flag comes from a region found by the item's country in a
 * region list that is loaded once per adapter and reused for every later bind.
 */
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class AnchorAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    /**
     * Country regions, filled lazily on the first convert call from the card's context and kept
     * for the adapter's lifetime.
     */
    private ArrayList<Region> regions;


    public AnchorAdapter(@Nullable List<AnchorInfo> data) {
        super(R.layout.rv_item_auchor_user,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnchorInfo item) {
        ImageView iv_heard_portait = (ImageView) baseViewHolder.getView(R.id.iv_heard_portait);

        // The BOTTOM transform rounds both bottom corners and the TOP one below rounds both top
        // corners, each with a 5dp radius and no margin, so after the center crop all four corners
        // are rounded.
        RoundedCornersTransformation roundedCornersBottomLeft = new RoundedCornersTransformation(DensityUtils.dp2px(iv_heard_portait.getContext(), 5.0F), 0, RoundedCornersTransformation.CornerType.BOTTOM);

        RoundedCornersTransformation roundedCornersBottomRight = new RoundedCornersTransformation(DensityUtils.dp2px(iv_heard_portait.getContext(), 5.0F), 0, RoundedCornersTransformation.CornerType.TOP);
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation(new CenterCrop(), roundedCornersBottomLeft, roundedCornersBottomRight);

        String headPortrait = item.getHeadPortrait();
        // The portrait value is passed through ImageUtils.wrapUrl, and the returned string is what
        // Glide loads.
        headPortrait = ImageUtils.wrapUrl(headPortrait);
        Glide.with(iv_heard_portait.getContext()).load(headPortrait).apply(RequestOptions.bitmapTransform(multiTransformation)).into(iv_heard_portait);

        baseViewHolder.setText(R.id.tv_nickname,item.getName());


        if (regions == null) {
            regions = RegionUtil.getCountryRegions(iv_heard_portait.getContext());
        }

        Region region = RegionUtil.findRegionByLocale(regions, item.getCountry());
        ImageView iv_flag = (ImageView) baseViewHolder.getView(R.id.iv_flag);
        //国家图片赋值
        Glide.with(iv_heard_portait.getContext()).load(region.getFlag()).circleCrop().into(iv_flag);

        // The text shows item.getCountry() unchanged, while the flag above depends on matching
        // that same value in the region list.
        TextView textView=baseViewHolder.getView(R.id.tv_country);
        textView.setText(item.getCountry());

    }



}
