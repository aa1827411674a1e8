package com.melnetro.worldtalk.ui.circle.shield;

import com.melnetro.worldtalk.data.MomentInfo;

/**
 * Extends the black-list contract so one presenter and view pair covers the black list, shielding
 * and reporting.
 */
public interface MomentShieldContract {

    /**
     * View
     */
    interface ShieldView extends BlackListContract.QueryShieldView {
        /**
         * block success
         */
        void onShieldSuccess();

        /**
         * unblock success
         */
        void onUnshieldSuccess();

        /**
         * setShielded
         *
         * @param blocked state
         */
        void setShielded(boolean blocked);
    }

    /**
     * Presenter
     */
    interface IShield extends BlackListContract.IQueryShield {
        /**
         * shield one target moment
         *
         * @param targetId target
         */
        void shieldMoment(String targetId);

        /**
         * unshield one target moment
         *
         * @param targetId target
         */
        void unshieldMoment(String targetId);

        /**
         * user block
         *
         * @param targetId target
         */
        void shieldUser(String targetId);

        /**
         * user unblock
         *
         * @param talkId target
         */
        void unshieldUser(String talkId);

        /**
         * report moment
         *
         * @param moment bean
         */
        void reportMoment(MomentInfo moment);
    }
}
