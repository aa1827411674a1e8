/*
 * Extends UserInfo into one row of a multi-type list. getItemType returns mItemType, which each
 * constructor fixes to a row kind and setItemType can change later. The banner constructor stores
 * its banners after passing them through BannerValidator.validate; the ad constructor stores the
 * show-ad flag. Both constructors also keep an index for the normal banner.
 */
package com.melnetro.worldtalk.data;

import app.util.BannerValidator;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeUserInfo extends UserInfo implements MultiItemEntity {

    /**
     * Row kinds that getItemType can return. Constructors here set only TYPE_BANNER, TYPE_EMPTY
     * and TYPE_BANNER_AD directly; any other kind comes through HomeUserInfo(int) or setItemType.
     */
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_CENTER = 1;
    public static final int TYPE_RIGHT = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_EMPTY = 4;
    public static final int TYPE_ANCHOR = 5;
    public static final int TYPE_BANNER_AD = 6;
    public Boolean mHasEllipsis;
    public List<BannerInfo> mBannerInfos;
    /**
     * Separate from mItemType; getItemType never reads it.
     */
    public int type;
    // 数据统计需要使用
    public long statisticalWeight;
    private int mItemType;
    /**
     * Starts as true. The ad banner constructor and setShowAd change it.
     */
    private boolean isShowAd = true;
    private int nomalBannerIndex;

    public HomeUserInfo(List<BannerInfo> banners, int index) {
        mBannerInfos = BannerValidator.validate(banners);
        nomalBannerIndex = index;
        mItemType = TYPE_BANNER;
    }

    public HomeUserInfo() {
        mItemType = TYPE_EMPTY;
    }


    public HomeUserInfo(boolean showAd,int nomalIndx) {
        isShowAd = showAd;
        nomalBannerIndex = nomalIndx;
        mItemType = TYPE_BANNER_AD;
    }

    /**
     * Accepts any int as the row kind; no range check is made.
     */
    public HomeUserInfo(int type) {
        mItemType = type;
    }

    public int getNomalBannerIndex() {
        return nomalBannerIndex;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
