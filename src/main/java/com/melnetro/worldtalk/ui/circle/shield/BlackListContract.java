/*
 * MVP contract for the block list. The presenter adds or removes a target by id, and the view
 * receives the resulting list through showBlackList.
 */
package com.melnetro.worldtalk.ui.circle.shield;

import com.melnetro.worldtalk.data.BlackListInfo;

import app.mvp.LoadableView;

import java.util.List;

/**
 * MomentShieldContract extends both nested interfaces.
 */
public interface BlackListContract {

    /**
     * View
     */
    interface QueryShieldView extends LoadableView {
        /**
         * showBlackList
         *
         * @param blackList items
         */
        void showBlackList(List<BlackListInfo> blackList);
    }

    /**
     * Presenter
     */
    interface IQueryShield {
        /**
         * addToBlackList
         *
         * @param targetId target
         */
        void addToBlackList(String targetId);

        /**
         * removeFromBlackList
         *
         * @param targetId target
         */
        void removeFromBlackList(String targetId);
    }
}
