/*
 * Public-field holder of an id and a list of BannerInfo; both are null until filled.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class SplashBannerWrapInfo {
    public String id;

    public List<BannerInfo> banners;
}
