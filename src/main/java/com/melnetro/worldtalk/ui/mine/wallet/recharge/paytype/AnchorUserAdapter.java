/*
 * Binds each AnchorInfo to an item row showing a rounded, center-cropped portrait, the nickname, a
 * round country flag and the country value. The flag is found by looking up the item's country in
 * a region list that is read once and then kept in the adapter.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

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

public class AnchorUserAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {
    private ArrayList<Region> regions;

    public AnchorUserAdapter(@Nullable List<AnchorInfo> data) {
        super(R.layout.rv_item_auchor_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item) {
        ImageView ivHead = helper.getView(R.id.iv_heard_portait);
        // Both transformations round corners by 5dp converted to pixels, with zero margin. One
        // covers the bottom corners and the other the top, so together they round all four
        // corners.
        RoundedCornersTransformation bottomTrans = new RoundedCornersTransformation(DensityUtils.dp2px(ivHead.getContext(), 5.0F), 0, RoundedCornersTransformation.CornerType.BOTTOM);
        RoundedCornersTransformation topTrans = new RoundedCornersTransformation(DensityUtils.dp2px(ivHead.getContext(), 5.0F), 0, RoundedCornersTransformation.CornerType.TOP);
        // CenterCrop runs first so the image fills the view before the corners are cut.
        MultiTransformation transformation = new MultiTransformation(new CenterCrop(), bottomTrans, topTrans);
        String headPortrait = item.getHeadPortrait();
        headPortrait = ImageUtils.wrapUrl(headPortrait);
        Glide.with(ivHead.getContext()).load(headPortrait).apply(RequestOptions.bitmapTransform(transformation)).into(ivHead);

        helper.setText(R.id.tv_nickname, item.getName());
        // The region list is loaded on the first bind, using that row's context, and reused for
        // every later row.
        if (regions == null) {
            regions = RegionUtil.getCountryRegions(ivHead.getContext());
        }
        // The item's country value is matched against the cached regions to find the flag to show.
        Region region = RegionUtil.findRegionByLocale(regions, item.getCountry());

        ImageView ivFlag = helper.getView(R.id.iv_flag);
        Glide.with(ivHead.getContext()).load(region.getFlag()).circleCrop().into(ivFlag);

        TextView tvCountry = helper.getView(R.id.tv_country);
        // The country text is the item's raw country value, the same key used for the flag lookup.
        tvCountry.setText(item.getCountry());
    }
}
