/*
 * Wraps the list of BannerInfo entries shown as home banners.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class HomeBannerWrapInfo {
    public List<BannerInfo> banners;
}
