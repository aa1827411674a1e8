/*
 * Defines the contract between a home content view and its presenter. The view side receives
 * banners, pages of users, a location and a refresh-complete signal, and the presenter side loads
 * the home list, recommendations, banners and video orders. Each side extends the matching
 * recharge contract, so recharge calls work through the same view and presenter.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.HomeBannerWrapInfo;
import com.melnetro.worldtalk.data.HomeUserInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeContract;

import java.util.List;

public interface HomeContract {
    interface HomeContentView extends RechargeContract.RechargeView {

        /**
         * 显示轮播
         */
        void showBanner(HomeBannerWrapInfo homeBannerWrapInfo);

        /**
         * 显示用户列表
         */
        void showUserList(List<HomeUserInfo> list, int page, boolean showSwipeRefreshController, boolean loadMore, boolean isOverload);

        /**
         * Latitude and longitude arrive as strings, not numbers.
         */
        void showLocation(String latitude, String longitude);

        void onRefreshComplete();
    }

    interface IHomeContent extends RechargeContract.IRecharge {

        /**
         * 首页的列表
         */
        void loadHomeList(long pageKey, int page, int sex, long bage, long eage, String country, String tabKey, int filterType, boolean showSwipeRefreshController);

        /**
         * 推荐列表
         */
        void loadRecommendations(boolean showSwipeRefreshController, int sex, int page, String country, int filterType,
                                 long bage, long eage, String tabKey, String language, long key);

        /**
         * 视频申请
         * @param orderId 发起方用户
         * @param anchorId 对方用户
         */
        void requestVideoOrder(UserInfo orderId, UserInfo anchorId);

        /**
         * 轮播
         */
        void loadBanners();
    }
}
