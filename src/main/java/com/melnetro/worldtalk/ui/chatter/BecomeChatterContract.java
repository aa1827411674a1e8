/*
 * Declares the contract between the chatter screen and its presenter. BecomeChatterView lists the
 * callbacks the activity implements to show results. IBecomeChatter lists the requests the
 * activity can make, such as loading certification data and rules or changing the level.
 */
package com.melnetro.worldtalk.ui.chatter;

import com.melnetro.worldtalk.data.RechargeSortInfo;

import app.mvp.LoadableView;

import java.util.List;

public class BecomeChatterContract {

    public interface BecomeChatterView extends LoadableView {

        /**
         * 加载主播认证信息成功
         */
        void showProgress(int reviewStep, int leftDay);

        /**
         * BecomeChatterActivity treats a userType of 2 as chatter, and in that case it broadcasts
         * a checked CheckedHolder.
         */
        void onUserTypeChanged(int userType);

        void onChatterClosed();

        void showTopTips(String topTips);

        void onUserInfoUpdated();

        void showPayPrices(List<RechargeSortInfo> infos);
    }

    public interface IBecomeChatter {

        /**
         * 请求级别变更
         */
        void requestLevelUpgrade(int aBrokerLevel);

        /**
         * Declared here; BecomeChatterActivity makes no call to it.
         */
        void checkChatterStatus();


        /**
         * BecomeChatterActivity sends the first of the resulting prices on to its pay-type screen.
         */
        void loadPayPrices();

        /**
         * 主播-获取主播认证信息
         */
        void loadAnchorIdent();

        /**
         * 加载规则说明
         */
        void loadChatterRule();
    }

}
