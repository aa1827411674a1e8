/*
 * Binds each row of a home tab's staggered grid by its item type. Banner rows get an image
 * carousel built from the row's banner infos, the two placeholder types bind nothing, and every
 * other type fills a user card with name, VIP icon, country flag, avatar and a call button.
 * Full-span layout params let banner and placeholder rows cross all columns, while each card takes
 * one column. The scroll direction flag is only stored here, for the list's scroll listener to set
 * and read.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.data.HomeUserInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.adapter.banner.BannerImageAdapter;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.youth.banner.Banner;

import app.util.RegionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one home tab: user cards (types 0, 1, 2 and 5), a full-width banner row (3) and
 * full-width placeholders (4, 6).
 */
public class HomeContentAdapter extends BaseMultiItemQuickAdapter<HomeUserInfo, BaseViewHolder> {

    /**
     * Set by the list's scroll listener; true while the last move went up.
     */
    private boolean scrollingUp;

    /**
     * Four card types share one layout and the two placeholder types share another, so convert
     * tells them apart by item type rather than by layout.
     */
    public HomeContentAdapter(List<HomeUserInfo> data) {
        super(data);
        addItemType(HomeUserInfo.TYPE_LEFT, R.layout.item_home_user);
        addItemType(HomeUserInfo.TYPE_CENTER, R.layout.item_home_user);
        addItemType(HomeUserInfo.TYPE_RIGHT, R.layout.item_home_user);
        addItemType(HomeUserInfo.TYPE_ANCHOR, R.layout.item_home_user);
        addItemType(HomeUserInfo.TYPE_BANNER, R.layout.item_home_banner);
        addItemType(HomeUserInfo.TYPE_EMPTY, R.layout.item_home_empty);
        addItemType(HomeUserInfo.TYPE_BANNER_AD, R.layout.item_home_empty);
    }

    public void setScrollingUp(boolean scrollingUp) {
        this.scrollingUp = scrollingUp;
    }

    public boolean isScrollingUp() {
        return scrollingUp;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserInfo item) {
        int type = item.getItemType();
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // Full span is set on every bind, true or false, because a recycled holder keeps the flag
        // of the row it last showed; the check skips this when the list is not under a staggered
        // grid.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(
                    type == HomeUserInfo.TYPE_BANNER || type == HomeUserInfo.TYPE_EMPTY || type == HomeUserInfo.TYPE_BANNER_AD);
        }
        if (type == HomeUserInfo.TYPE_BANNER) {
            Banner banner = helper.getView(R.id.banner_home);
            List<ImageInfo> images = new ArrayList<>();
            // A banner row whose banner infos are null still gets an adapter, over an empty image
            // list.
            if (item.mBannerInfos != null) {
                for (BannerInfo info : item.mBannerInfos) {
                    ImageInfo image = new ImageInfo();
                    image.setUrl(info.imageUrl);
                    images.add(image);
                }
            }
            banner.setAdapter(new BannerImageAdapter(images));
            return;
        }
        if (type == HomeUserInfo.TYPE_EMPTY || type == HomeUserInfo.TYPE_BANNER_AD) {
            return;
        }
        helper.setText(R.id.tv_home_item_name, item.getName());
        helper.setGone(R.id.iv_home_item_vip, item.getVip() == 1);
        ImageView flag = helper.getView(R.id.iv_home_item_flag);
        // A country with no entry in the region map hides the flag; both branches set visibility
        // so a recycled card never keeps the previous user's flag.
        Region region = RegionUtil.getInstance().getRegionMap().get(item.getCountry());
        if (region != null) {
            flag.setImageResource(region.getFlag());
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }
        // Registered as a child click, so the fragment's item-child listener handles the call
        // button and the card click does not.
        helper.addOnClickListener(R.id.iv_home_item_call);
        ImageView avatar = helper.getView(R.id.iv_home_item_avatar);
        GlideHelper.getGlideRequests(avatar.getContext())
                .load(item.getHeadPortraitWithSize())
                .placeholder(R.mipmap.place_holder_home)
                .into(avatar);
    }
}
