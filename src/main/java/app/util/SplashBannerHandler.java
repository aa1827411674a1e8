/*
 * Handles the splash banner API result and keeps at most one banner in the cache: the first
 * available one. When the list is empty or has nothing available, the cache is cleared.
 */
package app.util;

import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.data.SplashBannerWrapInfo;

import app.net.ApiCallback;

import java.util.List;

class SplashBannerHandler extends ApiCallback<SplashBannerWrapInfo> {
    @Override
    public void onSucceed(SplashBannerWrapInfo result) {
        super.onSucceed(result);
        boolean flg = result != null;
        // A null result leaves the cache as it is, unlike an empty banner list, which clears it.
        if (!flg) {
            return;
        }
        flg = result.banners != null && result.banners.size() != 0;
        if (!flg) {
            // 先清掉上一次的缓存
            SplashBannerHelper.resetStoredBanner();
            return;
        }
        // BannerValidator decides which banners are available; only the first of these is
        // considered.
        List<BannerInfo> availableBanner = BannerValidator.filterAvailable(result.banners);
        if (availableBanner == null || availableBanner.size() == 0) {
            // 先清掉上一次的缓存
            SplashBannerHelper.resetStoredBanner();
            return;
        }
        BannerInfo newOne = availableBanner.get(0);

        BannerInfo stored = SplashBannerHelper.loadBanner();
        // The same id as the stored banner leaves the cache untouched. Any other banner replaces
        // the stored one, clearing it before saving.
        flg = stored != null && newOne.id == stored.id;
        if (flg) {
            // 这次的是上次的缓存，略过
            return;
        }
        // 先清掉上一次的缓存
        SplashBannerHelper.resetStoredBanner();
        SplashBannerHelper.saveBanner(newOne);
    }
}
