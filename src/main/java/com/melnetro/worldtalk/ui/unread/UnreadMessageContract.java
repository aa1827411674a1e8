package com.melnetro.worldtalk.ui.unread;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.worldtalk.data.CircleMsgNumInfo;

/**
 * Unread counters shared by the message screens: the per-type unread counts and the circle message
 * counters.
 */
public interface UnreadMessageContract {

    interface IUnreadMessage {
        /**
         * Asks the server for the unread count of one message type.
         */
        void loadUnreadCount(int type);

        /**
         * Sets the unread count of one message type back to 0.
         */
        void clearUnread(int type);

        /**
         * Asks the server for the circle message counters.
         */
        void loadCircleMsgNum();
    }

    interface UnreadMessageView extends MvpView {
        void showUnreadCount(int type, int count);

        void showCircleMsgNum(CircleMsgNumInfo info);
    }
}
